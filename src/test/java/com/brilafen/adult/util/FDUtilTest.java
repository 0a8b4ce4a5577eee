/*
 * Plain JUnit checks of FDUtil's phone and emoji tests and of its arithmetic on decimal numbers
 * held as strings.
 */
package com.brilafen.adult.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FDUtilTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(FDUtil.isPhoneNumberValid("13800138000"));
        // The rejected cases, in turn, are ten digits, twelve digits, a leading 2 and a letter in
        // the last place.
        assertFalse(FDUtil.isPhoneNumberValid("1380013800"));
        assertFalse(FDUtil.isPhoneNumberValid("138001380001"));
        assertFalse(FDUtil.isPhoneNumberValid("23800138000"));
        assertFalse(FDUtil.isPhoneNumberValid("1380013800a"));
    }

    @Test
    public void emojiIsFoundAmongText() {
        assertTrue(FDUtil.isEmoji("小明😀"));
        // ☀ is a single BMP character, not a surrogate pair like 😀, so the test expects detection
        // beyond supplementary-plane emoji.
        assertTrue(FDUtil.isEmoji("好☀"));
        assertFalse(FDUtil.isEmoji("小明 Tom，老师很好！"));
    }

    @Test
    public void stringArithmetic() {
        assertEquals("7.5", FDUtil.sub("10.0", "2.5", 1));
        assertEquals("6", FDUtil.getFormatFloatStr(FDUtil.mul("1.5", "4", 1)));
        assertEquals("2.5", FDUtil.getFormatFloatStr("2.50"));
        assertEquals("4.7", FDUtil.formatFloat("4.66"));
        assertEquals(0.85, FDUtil.stringToDouble("0.85"), 0);
    }
}
