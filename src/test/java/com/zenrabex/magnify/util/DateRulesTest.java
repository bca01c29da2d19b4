/*
 * Checks DateUtil's comparisons of times against now and against other days, and its 12-hour time
 * and day-of-month formats. at() builds times relative to today in the default time zone, while
 * the format checks set fixed fields on one reused Calendar.
 */
package com.zenrabex.magnify.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateRulesTest {

    /** Today plus the days, at the hour and minute (59 minutes: to the last millisecond). */
    private static long at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, minute == 59 ? 59 : 0);
        c.set(Calendar.MILLISECOND, minute == 59 ? 999 : 0);
        return c.getTimeInMillis();
    }

    @Test
    public void datesTimesAndTheirFormats() {
        // A minute either side keeps both checks clear of the moment of the call.
        assertTrue(DateUtil.isNowOrFuture(System.currentTimeMillis() + 60000));
        assertFalse(DateUtil.isNowOrFuture(System.currentTimeMillis() - 60000));
        // These four cases hold when the first time falls on a later calendar day than the second,
        // whatever the hours, and fail on the same day or an earlier one.
        assertTrue(DateUtil.isLaterToday(at(1, 12, 0), at(0, 0, 0)));
        assertFalse(DateUtil.isLaterToday(at(0, 12, 0), at(0, 0, 0)));
        assertTrue(DateUtil.isLaterToday(at(0, 0, 0), at(-5, 23, 59)));
        assertFalse(DateUtil.isLaterToday(at(-1, 12, 0), at(3, 23, 59)));

        Calendar c = Calendar.getInstance();
        // set leaves the current seconds and milliseconds in place; the formats below show at most
        // minutes, so these don't matter.
        c.set(2024, Calendar.MARCH, 1, 13, 5);
        // false gives the hour alone and true adds the minutes; the day format puts the short
        // month after a line break.
        assertEquals("1PM 1:05PM 1st\nMar", DateUtil.formatTime(c.getTimeInMillis(), false) + " "
                + DateUtil.formatTime(c.getTimeInMillis(), true) + " " + DateUtil.formatDayOfMonth(c.getTimeInMillis()));
        c.set(2024, Calendar.DECEMBER, 12, 0, 7);
        // Hour 0 shows as 12AM, and hour 12 below as 12PM.
        assertEquals("12AM 12:07AM", DateUtil.formatTime(c.getTimeInMillis(), false) + " " + DateUtil.formatTime(c.getTimeInMillis(), true));
        c.set(Calendar.HOUR_OF_DAY, 12);
        assertEquals("12PM", DateUtil.formatTime(c.getTimeInMillis(), false));
        StringBuilder days = new StringBuilder();
        // Days 11 to 13 take th, while 21 to 23 and 31 take st, nd and rd; December has 31 days,
        // so every day here stays in it.
        for (int day : new int[]{2, 3, 4, 11, 12, 13, 21, 22, 23, 31}) {
            c.set(Calendar.DAY_OF_MONTH, day);
            days.append(DateUtil.formatDayOfMonth(c.getTimeInMillis()).replace("\nDec", " "));
        }
        assertEquals("2nd 3rd 4th 11th 12th 13th 21st 22nd 23rd 31st ", days.toString());
    }
}
