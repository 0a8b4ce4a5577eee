/*
 * Maps string tags to new fragment instances and supplies the ordered tag list for the main
 * screen. Callers pass a tag to newInstance to get a fresh fragment for that screen.
 */
package com.brilafen.adult.main;

import android.app.Fragment;

import com.brilafen.adult.course.ui.TodayCourseFragment;
import com.brilafen.adult.course.ui.SummaryFragment;
import com.brilafen.adult.main.ui.HomeFragment;
import com.brilafen.adult.profile.ui.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentController {
    public static final String HOME_TAG = "home_tag";
    public static final String COURSE_TAG = "course_tag";
    public static final String APPOINT_COURSE_TAG = "appoint_course_tag";
    public static final String COMPANION_LIST_TAG = "companion_list_tag";
    public static final String PROFILE_TAG = "profile_tag";
    public static final String SUMMARY_TAG = "summary_tag";

    /**
     * Each call builds a new fragment, and only the home, course, profile and summary tags produce
     * one. A null tag throws NullPointerException from the string switch.
     */
    public static Fragment newInstance(String tag) {
        switch (tag) {
            case HOME_TAG:
                return new HomeFragment();
            case COURSE_TAG:
                return new TodayCourseFragment();
            case PROFILE_TAG:
                return new ProfileFragment();
            case SUMMARY_TAG:
                return new SummaryFragment();
        }
        // Any other tag falls through to null, including APPOINT_COURSE_TAG and
        // COMPANION_LIST_TAG, so callers must check the result.
        return null;
    }

    /**
     * Returns a new mutable list on every call, ordered home, course, appoint course, companion
     * list.
     */
    public static List<String> getMainFragmentTag() {
        List<String> list = new ArrayList<>();
        list.add(HOME_TAG);
        list.add(COURSE_TAG);
        list.add(APPOINT_COURSE_TAG);
        list.add(COMPANION_LIST_TAG);
        return list;
    }

}
