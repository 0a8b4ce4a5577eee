/*
 * Static helpers that decide course-button states from a CourseEntity's unix-second times,
 * compared against that entity's server_time, plus lookups that map sex codes to avatar drawables
 * and transaction status codes to localized strings. They keep no state and read only the entity
 * passed in, except getCountPeriod, which compares against the device clock instead.
 */
package com.brilafen.adult.util;

import android.content.Context;

import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;

/**
 * 课程时间规则：时间均为 unix 秒，“现在”取课程里的 server_time
 */
public class StatusUtil {

    // 开课前30分钟内不可取消、不可更换老师
    private static final int MODIFY_LIMIT = 30 * 60;

    /**
     * 课程未结束，显示进入教室按钮（未到进入时间时为等待开课）
     */
    public static boolean isReady(CourseEntity entity) {
        // Strict less-than: when server_time equals pub_end_time, the course already counts as
        // ended.
        return entity.getServer_time() < entity.getPub_end_time();
    }

    public static boolean canEntry(CourseEntity entity) {
        // Inclusive: entry is allowed from the exact entry_time second onward.
        return entity.getServer_time() >= entity.getEntry_time();
    }

    public static boolean startCourse(CourseEntity entity) {
        return canEntry(entity);
    }

    public static boolean isReady30M(CourseEntity entity) {
        // Example: start 10000 and server 8300 give 1700 ≤ 1800, so true. It also stays true after
        // the course has started, because the difference turns negative.
        return entity.getStart_time() - entity.getServer_time() <= MODIFY_LIMIT;
    }

    public static boolean canModify(CourseEntity entity) {
        return !isReady30M(entity);
    }

    public static boolean canModifyAfterAppointment(CourseEntity entity) {
        return !isReady30M(entity);
    }

    /**
     * 倒计时还剩多少秒时发出禁止取消的信号
     */
    public static int getExtraSignalTime(CourseEntity entity) {
        // Returns the fixed 1800 for any entity, the same window isReady30M uses.
        return MODIFY_LIMIT;
    }

    /**
     * 距开课的秒数（本机时间）
     */
    public static int getCountPeriod(int startTime) {
        // Uses the device clock rather than server_time, so the result shifts by any offset on the
        // phone's clock. It turns negative once startTime has passed.
        return startTime - (int) (System.currentTimeMillis() / 1000);
    }

    public static int getEnterMinutes(CourseEntity entity) {
        // Integer division truncates: start 10000 with entry 9100 gives 900 s, so 15; entry 9130
        // gives 870 s, so 14.
        return (entity.getStart_time() - entity.getEntry_time()) / 60;
    }

    /**
     * @param sex 1 男 2 女
     */
    public static int getUserAvatar(int sex) {
        switch (sex) {
            case 1:
                return R.mipmap.ic_avatar_boy;
            case 2:
                return R.mipmap.ic_avatar_girl;
            default:
                // Any code other than 1 or 2, including 0, gets the generic photo.
                return R.mipmap.ic_photo;
        }
    }

    public static int getUserWhiteBGAvatar(int sex) {
        return getUserAvatar(sex);
    }

    /**
     * 交易状态：0、1 等待中，3 已到账，4 已关闭，5 已超时
     */
    public static String getTranStutus(Context context, int status) {
        // Codes 0, 1, 2 and any unknown value all fall through to the waiting text.
        switch (status) {
            case 3:
                return context.getString(R.string.tran_status_done);
            case 4:
                return context.getString(R.string.tran_status_closed);
            case 5:
                return context.getString(R.string.tran_status_timeout);
            default:
                return context.getString(R.string.tran_status_waiting);
        }
    }
}
