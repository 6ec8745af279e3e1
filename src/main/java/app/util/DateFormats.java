/*
 * Holds the shared date and time pattern strings, in the letter syntax that both SimpleDateFormat
 * and DateTimeFormatter accept, which the date helpers and callers pass to formatters. The
 * upper-case names are aliases that hold the same strings.
 */
package app.util;

public abstract class DateFormats {

    public static String slashDate = "dd/MM/yyyy";
    public static String time = "HH:mm";
    /**
     * Built once when the class loads, giving "dd/MM/yyyy - HH:mm"; reassigning slashDate or time
     * later leaves this value unchanged.
     */
    public static String dateTime = String.format("%s - %s", slashDate, DateFormats.time);

    public static String isoDate = "yyyy-MM-dd";
    public static String isoDateTimeZone = "yyyy-MM-dd'T'HH:mm Z";
    public static String isoDateTimeMillisZone = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static String isoDateTimeMillisUtc = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static String weekday = "EEE";
    public static String dayMonth = "dd MMM";
    public static String weekdayDayMonth = "EEE dd MMM";
    /**
     * %n is the platform line separator, so this pattern prints day and month on one line and the
     * time on the next.
     */
    public static String dayMonthTime = String.format("%s%n%s", dayMonth, time);
    public static String fullWeekday = "EEEE";
    public static String fullDate = "EEEE, dd MMMM yyyy";
    public static String longDate = "dd MMMM yyyy";
    public static String shortDate = "dd/MM/yyyy";
    public static String shortYearDate = "dd MMM yy";
    public static String month = "MMMM";

    // Other names callers use for the patterns above.
    public static String FULL_DATE = fullDate;
    public static String LONG_DATE = longDate;
    public static String FORMAT_LONG_DATE = longDate;
    public static String FORMAT_TIME = time;
    public static String TIME = time;
    public static String DATE_TIME = dateTime;
}
