/*
 * Formats timestamps for display and checks chosen times against the current clock, using the
 * default time zone and calendar from Calendar.getInstance. The formatters build their text field
 * by field and share twoDigits and monthAbbreviation, while each comparison takes its own "now" at
 * call time. getDayEntry picks one entry from a comma-separated list by weekday, and formatDate
 * uses a fixed US-locale pattern.
 */
package com.zenrabex.magnify.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String formatTime(long timeInMillis, boolean isUserView) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);

        // Calendar.HOUR runs 0–11, so 0 is shown as 12, and AM_PM 0 means AM. Example: 13:05 gives
        // "1PM" when isUserView is false and "1:05PM" when it is true.
        return !isUserView ?
            (calendar.get(Calendar.HOUR) == 0 ? "12" : String.valueOf(calendar.get(Calendar.HOUR))) +
                (calendar.get(Calendar.AM_PM) == 0 ? "AM" : "PM") :
            (calendar.get(Calendar.HOUR) == 0 ? "12" : String.valueOf(calendar.get(Calendar.HOUR))) +
                ":" + twoDigits(calendar.get(Calendar.MINUTE)) + (calendar.get(Calendar.AM_PM) == 0 ? "AM" : "PM");

    }

    public static String formatDayOfMonth(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);

        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // A tens digit of 1 marks 10–19, which always take "th": 11 gives "11th" but 21 gives
        // "21st", and 12 gives "12th" but 22 gives "22nd". A line break separates day and month,
        // as in "3rd\nMar".
        int tensDigit = dayOfMonth / 10;
        int unitDigit = dayOfMonth % 10;
        String monthName = monthAbbreviation(calendar.get(Calendar.MONTH));

        return unitDigit == 1 && tensDigit != 1 ? dayOfMonth + "st\n" + monthName :
                unitDigit == 2 && tensDigit != 1 ? dayOfMonth + "nd\n" + monthName :
                        unitDigit == 3 && tensDigit != 1 ? dayOfMonth + "rd\n" + monthName :
                                dayOfMonth + "th\n" + monthName;
    }

    /**
     * Takes Calendar.MONTH's 0-based index; any value outside 0–11 gives an empty string.
     */
    public static String monthAbbreviation(int i) {
        switch (i) {
            case 0 : return "Jan";
            case 1 : return "Feb";
            case 2 : return "Mar";
            case 3 : return "Apr";
            case 4 : return "May";
            case 5 : return "Jun";
            case 6 : return "Jul";
            case 7 : return "Aug";
            case 8 : return "Sep";
            case 9 : return "Oct";
            case 10 : return "Nov";
            case 11 : return "Dec";
            default:
                return "";
        }

    }

    public static String twoDigits(int n) {
        // Adds a leading zero below 10, so 7 gives "07" and 42 stays "42".
        return (n<10) ? ("0"+n) : String.valueOf(n);
    }

    public static boolean isNowOrFuture(long chosenTimeInMillis) {
        Calendar now = Calendar.getInstance();

        Calendar chosenTime = Calendar.getInstance();
        chosenTime.setTimeInMillis(chosenTimeInMillis);

        // True when the chosen instant is equal to or later than now at millisecond precision, so
        // a time even a few milliseconds past counts as past.
        return chosenTime.compareTo(now) == 0 || chosenTime.compareTo(now) > 0;
    }

    public static boolean isLaterToday(long chosenDateInMillis, long chosenTimeInMillis) {
        Calendar now = Calendar.getInstance();

        Calendar chosenDate = Calendar.getInstance();
        chosenDate.setTimeInMillis(chosenDateInMillis);

        Calendar chosenTime = Calendar.getInstance();
        chosenTime.setTimeInMillis(chosenTimeInMillis);
        // Copies the year, month and day from chosenDate onto chosenTime, which yields the chosen
        // time of day on the chosen date before it is compared with now.
        chosenTime.set(Calendar.YEAR, chosenDate.get(Calendar.YEAR));
        chosenTime.set(Calendar.MONTH, chosenDate.get(Calendar.MONTH));
        chosenTime.set(Calendar.DAY_OF_YEAR, chosenDate.get(Calendar.DAY_OF_YEAR));

        return chosenTime.compareTo(now) > 0;
    }

    public static long getOneHourAhead() {
        Calendar cal = Calendar.getInstance();
        // add carries into the date fields, so 23:30 becomes 00:30 on the next day.
        cal.add(Calendar.HOUR_OF_DAY, 1);
        return cal.getTimeInMillis();
    }

    public static boolean isInFuture(long chosenTimeInMillis) {
        Calendar now = Calendar.getInstance();

        Calendar chosenTime = Calendar.getInstance();
        chosenTime.setTimeInMillis(chosenTimeInMillis);

        // Strictly later than now, unlike isNowOrFuture, which also accepts an equal instant.
        return chosenTime.compareTo(now) > 0;
    }

    public static String getDayEntry(String hashtag_of_day) {
        // Expects seven comma-separated entries, Monday first. Only the whole string is trimmed,
        // so "a, b" yields " b" with its leading space.
        String[] hashtagList = hashtag_of_day.trim().split(",");

        try {
            // DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, so Sunday maps to the last
            // entry, index 6. A list with too few entries throws ArrayIndexOutOfBoundsException
            // and falls back to "#Magnify".
            switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    return hashtagList[6];
                case Calendar.MONDAY:
                    return hashtagList[0];
                case Calendar.TUESDAY:
                    return hashtagList[1];
                case Calendar.WEDNESDAY:
                    return hashtagList[2];
                case Calendar.THURSDAY:
                    return hashtagList[3];
                case Calendar.FRIDAY:
                    return hashtagList[4];
                case Calendar.SATURDAY:
                    return hashtagList[5];
                default:
                    // This cannot happen
                    return "#Magnify";
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return "#Magnify";
        }
    }

    public static String formatDate(Date date) {
        // A new SimpleDateFormat is built per call because that class is not thread-safe, and
        // Locale.US keeps month names and AM/PM in English.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US);
        String formattedDate = "";
        try {
            // Any exception from format, such as one from a null date, leaves the empty string as
            // the result.
            formattedDate = formatter.format(date);
        } catch (Exception e) {
            // use empty string
        }
        return formattedDate;
    }
}
