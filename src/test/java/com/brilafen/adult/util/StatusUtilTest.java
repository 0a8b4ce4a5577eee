/*
 * Checks StatusUtil's time windows to the exact second. Every case uses one course whose entry
 * opens 15 minutes before START and whose published end is an hour after START, and only the
 * server time changes per case.
 */
package com.brilafen.adult.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilafen.adult.course.entity.CourseEntity;

import org.junit.Test;

public class StatusUtilTest {

    private static final int START = 1700000000;

    private static CourseEntity course(int serverTime) {
        CourseEntity entity = new CourseEntity();
        entity.setStart_time(START);
        entity.setEntry_time(START - 15 * 60);
        entity.setPub_end_time(START + 60 * 60);
        entity.setServer_time(serverTime);
        return entity;
    }

    @Test
    public void entryOpensAtEntryTime() {
        // One second before entry_time is refused and entry_time itself is allowed, so the entry
        // window includes its first second.
        assertFalse(StatusUtil.canEntry(course(START - 15 * 60 - 1)));
        assertTrue(StatusUtil.canEntry(course(START - 15 * 60)));
        assertTrue(StatusUtil.startCourse(course(START - 15 * 60)));
        assertEquals(15, StatusUtil.getEnterMinutes(course(0)));
    }

    @Test
    public void noChangesWithinThirtyMinutesOfStart() {
        CourseEntity before = course(START - 30 * 60 - 1);
        CourseEntity at = course(START - 30 * 60);
        assertFalse(StatusUtil.isReady30M(before));
        assertTrue(StatusUtil.canModify(before));
        assertTrue(StatusUtil.canModifyAfterAppointment(before));
        assertTrue(StatusUtil.isReady30M(at));
        assertFalse(StatusUtil.canModify(at));
        assertFalse(StatusUtil.canModifyAfterAppointment(at));
    }

    @Test
    public void enterButtonShownUntilTheLessonEnds() {
        // isReady holds through the last second before pub_end_time and is false at that second,
        // so the end of the window is exclusive.
        assertTrue(StatusUtil.isReady(course(START + 60 * 60 - 1)));
        assertFalse(StatusUtil.isReady(course(START + 60 * 60)));
    }
}
