package com.brilafen.adult.companion;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.net.HttpApi;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

/** A logged-in student with n past lessons (each bears a report), days ago and two hours apart. */
final class Reports {

    /**
     * Lessons run back from now minus daysAgo days. For example, n = 3 and daysAgo = 0 books now,
     * now − 2 h and now − 4 h.
     */
    static String student(int n, int daysAgo) {
        String uid = Backend.login("小明").getUid();
        Backend.server().buy(uid, 1);
        int start = (int) (System.currentTimeMillis() / 1000) - daysAgo * 86400;
        for (int i = 0; i < n; i++) {
            Backend.server().book(uid, start - i * 7200);
        }
        return uid;
    }

    /** 19:00 on a Friday at least n weeks back: plan 804 meets then, weekly, four times. */
    static int friday(int weeksAgo) {
        // previousOrSame keeps a Friday as it is, so the day is 7n to 7n + 6 days back.
        LocalDate day = LocalDate.now().minusWeeks(weeksAgo).with(TemporalAdjusters.previousOrSame(DayOfWeek.FRIDAY));
        // Local zone, so 19:00 matches the time the app displays.
        return (int) day.atTime(19, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The student's reports as the list screen gets them (newest first). */
    static List<CompanionEntity> list(String uid) {
        // Page 1 with five per page: only the newest five reports come back.
        return HttpApi.getStudentApi().getReport(uid, 1, 5, GlobalSetting.getFdUserToken()).blockingFirst().body();
    }

    static DetailEntity detail(String uid, int id) {
        return HttpApi.getStudentApi().getReportDetail(id, uid, GlobalSetting.getFdUserToken()).blockingFirst().body();
    }
}
