/*
 * Static helpers for layout, class lookup by name, phone and emoji checks, and decimal string
 * arithmetic. Each numeric helper goes through decimal, which turns null or empty input into zero,
 * trims whitespace and throws NumberFormatException on non-numeric text; helpers that take a scale
 * round half up.
 */
package com.brilafen.adult.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FDUtil {

    /**
     * 按 FrameLayout 的参数重新设置子 view 的大小和位置
     */
    public static void reSizeFrameLayoutChild(View child, int width, int height, int left, int top, int gravity) {
        if (child == null) {
            return;
        }
        // Replaces the child's whole layout params, so right and bottom margins reset to zero;
        // they only take effect under a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
        params.leftMargin = left;
        params.topMargin = top;
        child.setLayoutParams(params);
    }

    /**
     * 路由：类名对应的页面，空或不存在时为 null
     */
    public static Class<?> getTargetClass(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            // forName also initializes the class; only a missing class maps to null, and other
            // errors propagate.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneNumberValid(String phone) {
        // matches needs the whole string: 12345678901 passes, while a country prefix, spaces or 12
        // digits fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isEmoji(String str) {
        // True if any code point is at or above 0x1F000 or within 0x2600–0x27BF; walking code
        // points counts a surrogate pair once. A null str throws NullPointerException.
        return str.codePoints().anyMatch(cp -> cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF));
    }

    /**
     * 去掉小数末尾的 0：2.50 → 2.5，3.0 → 3
     */
    public static String getFormatFloatStr(String number) {
        // stripTrailingZeros alone turns 100 into 1E+2; toPlainString gives back 100.
        return decimal(number).stripTrailingZeros().toPlainString();
    }

    /**
     * 保留一位小数（评分）
     */
    public static String formatFloat(String number) {
        // Half-up rounding: 4.45 becomes 4.5, 4.44 becomes 4.4, and empty input gives 0.0.
        return decimal(number).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String a, String b, int scale) {
        // Rounding happens after subtracting: 10 minus 3.333 at scale 2 is 6.667, giving 6.67.
        return decimal(a).subtract(decimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mul(String a, String b, int scale) {
        // Multiplying 2.5 by 3 at scale 0 gives 7.5, which rounds half up to 8.
        return decimal(a).multiply(decimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static double stringToDouble(String number) {
        return decimal(number).doubleValue();
    }

    private static BigDecimal decimal(String number) {
        return TextUtils.isEmpty(number) ? BigDecimal.ZERO : new BigDecimal(number.trim());
    }
}
