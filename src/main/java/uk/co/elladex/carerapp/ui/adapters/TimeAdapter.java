/*
 * Gives the app one set of static date operations on java.util.Date that work with both java.time
 * and the ThreeTen backport. A single lazily created instance holds the useJavaTime flag, and
 * initTimeLibrary clears that flag on devices below API 26. After that, every method reads the
 * flag and forwards to JavaDateUtils or ThreeTenDateUtils, usually converting the Date to a
 * LocalDate, LocalDateTime or ZonedDateTime, working on that and converting back. The nested
 * chronounit and dayOfWeek enums let callers name units and weekdays without importing either
 * library, and private mappers translate them to each library's own types.
 */
package uk.co.elladex.carerapp.ui.adapters;

import compat.LegacyTimeInitializer;

import app.util.DateFormats;
import app.util.JavaDateUtils;
import app.util.ThreeTenDateUtils;

import android.content.Context;
import android.os.Build;

import timeformat.RelativeTimeFormatter;

import timeunits.ClientNameFormatter;
import timeunits.DurationRule;
import timeunits.ElapsedRule;
import timeunits.FormatRule;
import timeunits.ResourceNamed;

import java.text.ParseException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Only the private constructor creates an instance, so all calls share the flag held by the one
 * instance that getInstance returns.
 */
public class TimeAdapter {
    /**
     * True selects java.time; only initTimeLibrary changes it, and only to false.
     */
    private boolean useJavaTime = true;
    /**
     * Stays null until the first getInstance call.
     */
    private static TimeAdapter instance;

    private TimeAdapter() {
    }

    /**
     * Builds the instance on first use and returns that same instance afterwards; nothing resets
     * it.
     */
    public static TimeAdapter getInstance() {
        if (instance == null) {
            instance = new TimeAdapter();
        }
        return instance;
    }

    /**
     * Until this runs, useJavaTime stays true and every method takes its java.time branch, so on
     * devices below API 26 it needs to run before any other method here; on newer devices it
     * changes nothing.
     */
    public void initTimeLibrary(Context context) {
        // On older devices (API < 26) use ThreeTen library
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The legacy library is initialised before the flag is cleared.
            LegacyTimeInitializer.init(context);
            this.useJavaTime = false;
        }
    }

    /**
     * Every flag read goes through getInstance, so calling any static method here also creates the
     * singleton if needed.
     */
    public static Date currentDate() {
        if (getInstance().useJavaTime)
            return JavaDateUtils.now();
        else
            return ThreeTenDateUtils.now();
    }

    /**
     * The current date and time; the same as currentDate.
     */
    public static Date now() {
        return currentDate();
    }

    /**
     * Milliseconds since the epoch, taken from the backend's current Instant without going through
     * a Date.
     */
    public static long currentTimeMillis() {
        if (getInstance().useJavaTime)
            return JavaDateUtils.nowInstant().toEpochMilli();
        else
            return ThreeTenDateUtils.nowInstant().toEpochMilli();
    }

    /**
     * Day of the month, from 1 to 31, read from the local date.
     */
    public static int getDayOfMonth(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDate(date).getDayOfMonth();
        else
            return ThreeTenDateUtils.toLocalDate(date).getDayOfMonth();
    }

    /**
     * Converts to this class's own dayOfWeek, so callers never see either library's DayOfWeek.
     */
    public static dayOfWeek getDayOfWeek(Date date) {
        dayOfWeek dayOfWeek;
        if (getInstance().useJavaTime)
            dayOfWeek = getDayOfWeekJava(date);
        else {
            dayOfWeek = getDayOfWeekThreeTen(date);
        }
        return dayOfWeek;
    }
    /**
     * Each branch converts the date again; the final else returns SUNDAY because the six other
     * weekdays have all been tested by then.
     */
    private static TimeAdapter.dayOfWeek getDayOfWeekJava(Date date) {
        if (JavaDateUtils.toLocalDate(date).getDayOfWeek().equals(DayOfWeek.MONDAY))
            return TimeAdapter.dayOfWeek.MONDAY;
        else if (JavaDateUtils.toLocalDate(date).getDayOfWeek().equals(DayOfWeek.TUESDAY))
            return TimeAdapter.dayOfWeek.TUESDAY;
        else if (JavaDateUtils.toLocalDate(date).getDayOfWeek().equals(DayOfWeek.WEDNESDAY))
            return TimeAdapter.dayOfWeek.WEDNESDAY;
        else if (JavaDateUtils.toLocalDate(date).getDayOfWeek().equals(DayOfWeek.THURSDAY))
            return TimeAdapter.dayOfWeek.THURSDAY;
        else if (JavaDateUtils.toLocalDate(date).getDayOfWeek().equals(DayOfWeek.FRIDAY))
            return TimeAdapter.dayOfWeek.FRIDAY;
        else if (JavaDateUtils.toLocalDate(date).getDayOfWeek().equals(DayOfWeek.SATURDAY))
            return TimeAdapter.dayOfWeek.SATURDAY;
        else
            return TimeAdapter.dayOfWeek.SUNDAY;
    }

    /**
     * Same chain as getDayOfWeekJava, tested against the backport's DayOfWeek constants.
     */
    private static TimeAdapter.dayOfWeek getDayOfWeekThreeTen(Date date) {
        if (ThreeTenDateUtils.toLocalDate(date).getDayOfWeek().equals(org.threeten.bp.DayOfWeek.MONDAY))
            return TimeAdapter.dayOfWeek.MONDAY;
        else if (ThreeTenDateUtils.toLocalDate(date).getDayOfWeek().equals(org.threeten.bp.DayOfWeek.TUESDAY))
            return TimeAdapter.dayOfWeek.TUESDAY;
        else if (ThreeTenDateUtils.toLocalDate(date).getDayOfWeek().equals(org.threeten.bp.DayOfWeek.WEDNESDAY))
            return TimeAdapter.dayOfWeek.WEDNESDAY;
        else if (ThreeTenDateUtils.toLocalDate(date).getDayOfWeek().equals(org.threeten.bp.DayOfWeek.THURSDAY))
            return TimeAdapter.dayOfWeek.THURSDAY;
        else if (ThreeTenDateUtils.toLocalDate(date).getDayOfWeek().equals(org.threeten.bp.DayOfWeek.FRIDAY))
            return TimeAdapter.dayOfWeek.FRIDAY;
        else if (ThreeTenDateUtils.toLocalDate(date).getDayOfWeek().equals(org.threeten.bp.DayOfWeek.SATURDAY))
            return TimeAdapter.dayOfWeek.SATURDAY;
        else
            return TimeAdapter.dayOfWeek.SUNDAY;
    }

    /**
     * Hour of the day, from 0 to 23, read from the LocalDateTime the helper builds for the date.
     */
    public static int getHour(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDateTime(date).getHour();
        else
            return ThreeTenDateUtils.toLocalDateTime(date).getHour();
    }

    public static int getMinute(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDateTime(date).getMinute();
        else
            return ThreeTenDateUtils.toLocalDateTime(date).getMinute();
    }

    public static int getYear(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDateTime(date).getYear();
        else
            return ThreeTenDateUtils.toLocalDateTime(date).getYear();
    }

    /**
     * getMonthValue counts months from 1 for January to 12, not from 0 as java.util.Calendar does.
     */
    public static int getMonth(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDateTime(date).getMonthValue();
        else
            return ThreeTenDateUtils.toLocalDateTime(date).getMonthValue();
    }


    /**
     * Both this method and currentZonedDate end in instantToDate, and toInstant drops the zone, so
     * the time zone does not change which moment is returned.
     */
    public static Date currentInstantDate() {
        if (getInstance().useJavaTime)
            return JavaDateUtils.instantToDate(JavaDateUtils.nowInstant());
        else
            return ThreeTenDateUtils.instantToDate(ThreeTenDateUtils.nowInstant());
    }

    public static Date currentZonedDate() {
        if (getInstance().useJavaTime)
            return JavaDateUtils.instantToDate(JavaDateUtils.nowZoned().toInstant());
        else
            return ThreeTenDateUtils.instantToDate(ThreeTenDateUtils.nowZoned().toInstant());
    }

    /**
     * Compares the two as local date-times, strictly: for equal dates both this method and
     * isDateBefore return false, so use isSameTime for the tie.
     */
    public static boolean isDateAfter(Date date1, Date date2) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDateTime(date1).isAfter(JavaDateUtils.toLocalDateTime(date2));
        else
            return ThreeTenDateUtils.toLocalDateTime(date1).isAfter(ThreeTenDateUtils.toLocalDateTime(date2));
    }

    public static boolean isDateBefore(Date date1, Date date2) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDateTime(date1).isBefore(JavaDateUtils.toLocalDateTime(date2));
        else
            return ThreeTenDateUtils.toLocalDateTime(date1).isBefore(ThreeTenDateUtils.toLocalDateTime(date2));
    }

    /**
     * ZonedDateTime.isAfter compares instants, so an offset given in the string is taken into
     * account; how the string is parsed, and what happens on bad text, is decided by the helper.
     */
    public static boolean isStringAfter(String string, Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.parseZonedDateTime(string).isAfter(JavaDateUtils.toZonedDateTime(date));
        else
            return ThreeTenDateUtils.parseZonedDateTime(string).isAfter(ThreeTenDateUtils.toZonedDateTime(date));

    }

    /**
     * Mirror of isStringAfter; a string naming exactly the same instant as date is neither before
     * nor after it.
     */
    public static boolean isStringBefore(String string, Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.parseZonedDateTime(string).isBefore(JavaDateUtils.toZonedDateTime(date));
        else
            return ThreeTenDateUtils.parseZonedDateTime(string).isBefore(ThreeTenDateUtils.toZonedDateTime(date));

    }

    /**
     * Forwards to the helper's isFutureDate, which decides the case of exactly now; isInPast
     * counts now as past.
     */
    public static boolean isInFuture(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.isFutureDate(date);
        else
            return ThreeTenDateUtils.isFutureDate(date);
    }

    /**
     * True when the date is now or earlier, to the nanosecond.
     */
    public static boolean isInPast(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.isPastOrNowDate(date);
        else
            return ThreeTenDateUtils.isPastOrNowDate(date);
    }

    /**
     * True when both dates are the same moment, not just the same day.
     */
    public static boolean isSameTime(Date one, Date two) {
        // isEqual on LocalDateTime compares every field down to the nanosecond, so dates one
        // millisecond apart are not the same time.
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDateTime(one).isEqual(JavaDateUtils.toLocalDateTime(two));
        else
            return ThreeTenDateUtils.toLocalDateTime(one).isEqual(ThreeTenDateUtils.toLocalDateTime(two));
    }

    /**
     * A time that has not been given yet is held as null, or as the start of its day: a new
     * interaction is built with only its day (InteractionFactory), so its finish is midnight.
     */
    public static boolean isUnset(Date date) {
        // Date.equals compares milliseconds, so only a date lying exactly at startOfDay counts. A
        // real time of midnight is therefore also treated as unset, while 00:00:01 is not.
        return date == null || date.equals(startOfDay(date));
    }

    /**
     * The day comparison, and the zone it uses, are decided in each helper's isTodayDate.
     */
    public static boolean isToday(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.isTodayDate(date);
        else
            return ThreeTenDateUtils.isTodayDate(date);
    }

    /**
     * Reads the hour from the helper's current zoned time; with hour 17 this is false before 17:00
     * and true for the rest of the day.
     */
    public static boolean isHourAtLeast(int hour) {
        if (getInstance().useJavaTime) {
            return JavaDateUtils.nowZoned().getHour() >= hour;
        } else {
            return ThreeTenDateUtils.nowZoned().getHour() >= hour;
        }
    }

    /**
     * True exactly when the helper's isAtLeastAgo is false for the same date, amount and unit, so
     * the boundary case is decided by isAtLeastAgo.
     */
    public static boolean isWithinAmount(Date date, int amountToSubtract, chronounit type) {
        if (getInstance().useJavaTime)
            return !JavaDateUtils.isAtLeastAgo(date, amountToSubtract, toChronoUnit(type));
        else
            return !ThreeTenDateUtils.isAtLeastAgo(date, amountToSubtract, toThreeTenUnit(type));
    }

    /**
     * lengthOfMonth accounts for both the month and leap years, so day 29 is the end of a 29-day
     * February, but day 30 is not the end of a 31-day month.
     */
    public static boolean isMonthEnd(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDate(date).getDayOfMonth() == JavaDateUtils.toLocalDate(date).lengthOfMonth();
        else
            return ThreeTenDateUtils.toLocalDate(date).getDayOfMonth() == ThreeTenDateUtils.toLocalDate(date).lengthOfMonth();
    }

    /**
     * Uses the ISO rule: a year divisible by 4 is a leap year, except century years not divisible
     * by 400.
     */
    public static boolean isLeapYear(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toLocalDate(date).isLeapYear();
        else
            return ThreeTenDateUtils.toLocalDate(date).isLeapYear();
    }

    public static boolean isTomorrow(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.isTomorrowDate(date);
        else
            return ThreeTenDateUtils.isTomorrowDate(date);
    }

    public static boolean isYesterday(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.isYesterdayDate(date);
        else
            return ThreeTenDateUtils.isYesterdayDate(date);
    }

    /**
     * addToDate and plus make the same helper calls, as do subtractFromDate and minus, so either
     * name gives the same result.
     */
    public static Date addToDate(Date date, int amountToAdd, chronounit type) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.plus(date, amountToAdd, toChronoUnit(type));
        else
            return ThreeTenDateUtils.plus(date, amountToAdd, toThreeTenUnit(type));
    }

    public static Date subtractFromDate(Date date, int amountToSubtract, chronounit type) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.minus(date, amountToSubtract, toChronoUnit(type));
        else
            return ThreeTenDateUtils.minus(date, amountToSubtract, toThreeTenUnit(type));
    }

    public static Date plus(Date date, int amountToAdd, chronounit type) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.plus(date, amountToAdd, toChronoUnit(type));
        else
            return ThreeTenDateUtils.plus(date, amountToAdd, toThreeTenUnit(type));
    }

    public static Date minus(Date date, int amountToSubtract, chronounit type) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.minus(date, amountToSubtract, toChronoUnit(type));
        else
            return ThreeTenDateUtils.minus(date, amountToSubtract, toThreeTenUnit(type));
    }

    /**
     * @param start Date representing beginning of the lapse
     * @param end   Date representing end of the lapse
     * @return A string describing the time elapsed from start to end, followed by " ago"
     */
    public static String formatTimeAgo(Date start, Date end) {
        return formatElapsed(start, end) + " ago";
    }

    /**
     * A new formatter and rule set is built on every call, so no state is kept between calls; the
     * rules are added in this order. When the formatted duration comes back empty, the text falls
     * back to "seconds", which makes formatTimeAgo return "seconds ago".
     */
    public static String formatElapsed(Date start, Date finish) {
        RelativeTimeFormatter formatter = new RelativeTimeFormatter(start);
        // Register some rules
        formatter.addRule(new ClientNameFormatter());
        formatter.addRule(new FormatRule());
        formatter.addRule(new ResourceNamed());
        formatter.addRule(new DurationRule());
        formatter.addRule(new ElapsedRule());
        String formatted = formatter.format(formatter.durationTo(finish));
        if (formatted.isEmpty())
            formatted = "seconds";
        return formatted;
    }

    /**
     * Create a java.util.Date with given year, month, day pieces.
     *
     * @param year         Year of date
     * @param monthOfYear  Month of year of date
     * @param dayOfMonth   Day of month of date
     * @return The corresponding date
     */
    public static Date makeDate(int year, int monthOfYear, int dayOfMonth) {
        // The three parts go straight to the helper's dateOf; no range checking happens here.
        if (getInstance().useJavaTime)
            return JavaDateUtils.dateOf(year, monthOfYear, dayOfMonth);
        else
            return ThreeTenDateUtils.dateOf(year,monthOfYear,dayOfMonth);
    }

    /**
     * The existing time of day is dropped by converting to a LocalDate first, then the helper
     * applies the hour and minute.
     */
    public static Date setTime(Date date, int hour, int minute) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.localDateTimeToDate(atTime(date,hour,minute));
        else
            return ThreeTenDateUtils.localDateTimeToDate(atTimeThreeTen(date,hour,minute));
    }

    /**
     * Replaces one field of the local date-time and keeps the rest. The with methods throw
     * DateTimeException for out-of-range values, such as 32 for the day or 24 for the hour.
     * withMonth moves day 31 down to 30 when the new month has 30 days. Units not tested here fall
     * through to withNano.
     */
    public static Date setField(Date date, int value, chronounit unit) {
        if (getInstance().useJavaTime) {
            if (unit == chronounit.YEARS)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).withYear(value));
            else if (unit == chronounit.DAYS)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).withDayOfMonth(value));
            else if (unit == chronounit.MONTHS)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).withMonth(value));
            else if (unit == chronounit.HOURS)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).withHour(value));
            else if (unit == chronounit.MINUTES)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).withMinute(value));
            else if (unit == chronounit.SECONDS)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).withSecond(value));
            else
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).withNano(value));
        }else {
            if (unit == chronounit.YEARS)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).withYear(value));
            else if (unit == chronounit.DAYS)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).withDayOfMonth(value));
            else if (unit == chronounit.MONTHS)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).withMonth(value));
            else if (unit == chronounit.HOURS)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).withHour(value));
            else if (unit == chronounit.MINUTES)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).withMinute(value));
            else if (unit == chronounit.SECONDS)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).withSecond(value));
            else
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).withNano(value));
        }
    }

    /**
     * LocalDate.atTime(hour, minute, second) leaves the nanoseconds at zero, so any fraction of a
     * second in the input is lost.
     */
    public static Date setTimeWithSeconds(Date date, int hour, int minute, int second) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.localDateTimeToDate(atTimeWithSeconds(date,hour,minute,second));
        else
            return ThreeTenDateUtils.localDateTimeToDate(atTimeWithSecondsThreeTen(date,hour,minute,second));
    }

    /**
     * Keeps the time of day of date and moves it to the given day; month runs from 1 to 12.
     */
    public static Date applyDate(Date date, int year, int month, int dayOfMonth) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.localDateTimeToDate(JavaDateUtils.atDate(JavaDateUtils.toLocalTime(date), year, month, dayOfMonth));
        else
            return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.atDate(ThreeTenDateUtils.toLocalTime(date), year, month, dayOfMonth));
    }

    /**
     * The text of applyDate's result in the given pattern.
     */
    public static String withDate(Date date, int year, int month, int dayOfMonth, String pattern) {
        return formatDateWithPattern(applyDate(date, year, month, dayOfMonth), pattern);
    }

    public static Date dateForDayOfWeek(Date date, dayOfWeek dayOfWeek) {
        return moveToDayOfWeek(date, dayOfWeek);
    }

    /**
     * LocalDateTime.with(DayOfWeek) stays within the same Monday-to-Sunday week and keeps the time
     * of day. For example, from a Wednesday, SUNDAY moves 4 days forward and MONDAY moves 2 days
     * back.
     */
    public static Date moveToDayOfWeek(Date date, dayOfWeek dayOfWeek) {
        if (getInstance().useJavaTime) {
            // Each branch maps this class's weekday to the library constant; the final else
            // handles SUNDAY.
            if (dayOfWeek == TimeAdapter.dayOfWeek.MONDAY)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).with(DayOfWeek.MONDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.TUESDAY)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).with(DayOfWeek.TUESDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.WEDNESDAY)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).with(DayOfWeek.WEDNESDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.THURSDAY)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).with(DayOfWeek.THURSDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.FRIDAY)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).with(DayOfWeek.FRIDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.SATURDAY)
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).with(DayOfWeek.SATURDAY));
            else
                return JavaDateUtils.localDateTimeToDate(JavaDateUtils.toLocalDateTime(date).with(DayOfWeek.SUNDAY));
        } else {
            if (dayOfWeek == TimeAdapter.dayOfWeek.MONDAY)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).with(org.threeten.bp.DayOfWeek.MONDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.TUESDAY)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).with(org.threeten.bp.DayOfWeek.TUESDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.WEDNESDAY)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).with(org.threeten.bp.DayOfWeek.WEDNESDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.THURSDAY)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).with(org.threeten.bp.DayOfWeek.THURSDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.FRIDAY)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).with(org.threeten.bp.DayOfWeek.FRIDAY));
            else if (dayOfWeek == TimeAdapter.dayOfWeek.SATURDAY)
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).with(org.threeten.bp.DayOfWeek.SATURDAY));
            else
                return ThreeTenDateUtils.localDateTimeToDate(ThreeTenDateUtils.toLocalDateTime(date).with(org.threeten.bp.DayOfWeek.SUNDAY));
        }
    }

    /**
     * Java and ThreeTen helpers used by setTime and the format methods; each keeps only the
     * calendar day of date and sets the given time on it.
     */
    private static LocalDateTime atTime(Date date, int hour, int minute) {
        LocalDate java8Date = JavaDateUtils.toLocalDate(date);
        return JavaDateUtils.atHourMinute(java8Date, hour, minute);
    }

    private static LocalDateTime atTimeWithSeconds(Date date, int hour, int minute, int second) {
        return JavaDateUtils.toLocalDate(date).atTime(hour, minute, second);
    }

    private static org.threeten.bp.LocalDateTime atTimeThreeTen(Date date, int hour, int minute) {
        org.threeten.bp.LocalDate java8Date = ThreeTenDateUtils.toLocalDate(date);
        return ThreeTenDateUtils.atHourMinute(java8Date, hour, minute);
    }

    private static org.threeten.bp.LocalDateTime atTimeWithSecondsThreeTen(Date date, int hour, int minute, int second) {
        return ThreeTenDateUtils.toLocalDate(date).atTime(hour, minute, second);
    }
    /**
     * Goes through the LocalDateTime and the helper's conversion back to an Instant, unlike
     * currentTimeMillis, which reads the Instant directly.
     */
    public static long toEpochMillis(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toInstant(JavaDateUtils.toLocalDateTime(date)).toEpochMilli();
        else
            return ThreeTenDateUtils.toInstantFromDateTime(ThreeTenDateUtils.toLocalDateTime(date)).toEpochMilli();
    }

    /**
     * formatLocal builds the formatter here from the pattern, while formatAs hands the pattern to
     * the helper. DateTimeFormatter.ofPattern throws IllegalArgumentException for an invalid
     * pattern. Because the value formatted is a ZonedDateTime, zone pattern letters such as z can
     * be used.
     */
    public static String formatLocal(Date date, String pattern) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toZonedDateTime(date).format(DateTimeFormatter.ofPattern(pattern));
        else
            return ThreeTenDateUtils.toZonedDateTime(date).format(org.threeten.bp.format.DateTimeFormatter.ofPattern(pattern));
    }

    public static String formatAs(Date date, String pattern) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.formatZonedDateTime(JavaDateUtils.toZonedDateTime(date), pattern);
        else
            return ThreeTenDateUtils.formatZonedDateTime(ThreeTenDateUtils.toZonedDateTime(date), pattern);
    }

    /**
     * formatDate(Date, String), format, toString and formatTime(Date, String) all delegate here.
     */
    public static String formatDateWithPattern(Date date, String datePattern) {
        if (getInstance().useJavaTime) {
            return JavaDateUtils.formatDate(date, datePattern);
        } else {
            return ThreeTenDateUtils.formatDate(date, datePattern);
        }
    }

    public static String formatDate(Date date) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.toIsoString(date);
        else
            return ThreeTenDateUtils.toIsoString(date);
    }

    public static String formatDate(Date date, String datePattern) {
        return formatDateWithPattern(date, datePattern);
    }

    public static String format(Date date, String datePattern) {
        return formatDateWithPattern(date, datePattern);
    }

    /**
     * This static two-argument method is unrelated to Object.toString(), which it neither
     * overrides nor hides.
     */
    public static String toString(Date date, String datePattern) {
        return formatDateWithPattern(date, datePattern);
    }

    /**
     * The pattern for showing a moment to the user: its date and its time.
     */
    public static String defaultFormat() {
        return DateFormats.dateTime;
    }

    /**
     * The same ISO 8601 text as formatDate(Date).
     */
    public static String formatTime(Date date) {
        return formatDate(date);
    }

    public static String formatTime(Date date, String pattern) {
        return formatDateWithPattern(date, pattern);
    }

    /**
     * Formats the day of date with the given hour and minute in place of its own time, without
     * building a Date.
     */
    public static String formatTime(Date date, int hour, int minute, String pattern) {
        if (getInstance().useJavaTime) {
            LocalDateTime localDateTime = atTime(date, hour, minute);
            return JavaDateUtils.formatLocalDateTime(localDateTime, pattern);
        } else {
            org.threeten.bp.LocalDateTime localDateTime = atTimeThreeTen(date, hour, minute);
            return ThreeTenDateUtils.formatLocalDateTime(localDateTime, pattern);
        }
    }

    /**
     * Like the formatTime overload that takes an hour and minute, but also sets the seconds,
     * through LocalDate.atTime(hour, minute, second).
     */
    public static String formatDateTime(Date date, int hour, int minute, int second, String pattern) {
        if (getInstance().useJavaTime) {
            LocalDateTime localDateTime = atTimeWithSeconds(date, hour, minute, second);
            return JavaDateUtils.formatLocalDateTime(localDateTime, pattern);
        } else {
            org.threeten.bp.LocalDateTime localDateTime = atTimeWithSecondsThreeTen(date, hour, minute, second);
            return ThreeTenDateUtils.formatLocalDateTime(localDateTime, pattern);
        }
    }

    public static Date startOfDay(Date date) {
        if (getInstance().useJavaTime) {
            return JavaDateUtils.startOfDay(date);
        } else {
            return ThreeTenDateUtils.startOfDay(date);
        }
    }

    /**
     * The two helpers are called by different names: isSameDate for java.time and isSameDay for
     * the backport.
     */
    public static boolean isSameDay(Date one, Date two) {
        if (getInstance().useJavaTime) {
            return JavaDateUtils.isSameDate(one, two);
        } else {
            return ThreeTenDateUtils.isSameDay(one, two);
        }
    }

    /**
     * Expects exactly DateFormats.FULL_DATE. Text that doesn't match makes LocalDate.parse throw
     * DateTimeParseException, which this method does not catch, unlike parseZonedDateTime.
     */
    public static Date parseDate(String string) {
        if (getInstance().useJavaTime)
            return JavaDateUtils.localDateToDate(LocalDate.parse(string, DateTimeFormatter.ofPattern(DateFormats.FULL_DATE)));
        else
            return ThreeTenDateUtils.localDateToDate(org.threeten.bp.LocalDate.parse(string, org.threeten.bp.format.DateTimeFormatter.ofPattern(DateFormats.FULL_DATE)));
    }

    /**
     * @return The parsed date, or null when the string can't be parsed
     */
    public static Date parseDateOrNull(String string) {
        // Both ParseException and NullPointerException from the helper map to null, so callers
        // only need a null check.
        try {
            if (getInstance().useJavaTime)
                return JavaDateUtils.parse(string);
            else
                return ThreeTenDateUtils.parse(string);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Parse a ISO 8601 date-time string
     */
    public static Date parseZonedDateTime(String value) {
        // ZonedDateTime.parse needs an offset in the text, optionally followed by a bracketed zone
        // id. Text without an offset fails and returns null, while a null value throws
        // NullPointerException, which is not caught.
        if (getInstance().useJavaTime) {
            try {
                // toInstant keeps the moment but drops the zone, so the Date is the instant the
                // text named, whatever its offset.
                return JavaDateUtils.instantToDate(ZonedDateTime.parse(value).toInstant());
            } catch (DateTimeParseException e) {
                return null;
            }
        } else {
            try {
                return ThreeTenDateUtils.instantToDate(org.threeten.bp.ZonedDateTime.parse(value).toInstant());
            } catch (org.threeten.bp.format.DateTimeParseException e) {
                return null;
            }
        }
    }


    /**
     * Date form of the helper's current LocalDate; no time of day is carried over from now.
     */
    public static Date today() {
        if (getInstance().useJavaTime)
            return JavaDateUtils.localDateToDate(JavaDateUtils.today());
        else
            return ThreeTenDateUtils.localDateToDate(ThreeTenDateUtils.today());
    }

    /**
     * The start of the day before today.
     */
    public static Date yesterday() {
        if (getInstance().useJavaTime)
            return JavaDateUtils.localDateToDate(JavaDateUtils.yesterday());
        else
            return ThreeTenDateUtils.localDateToDate(ThreeTenDateUtils.yesterday());
    }

    /**
     * For example, 1.5 hours gives 5400000. Fractions of a millisecond are cut off, and because a
     * double-to-int cast saturates, anything over about 596.5 hours returns Integer.MAX_VALUE. The
     * int is boxed on return and is never null.
     */
    public static Integer hoursToMillis(double hours) {
        return (int) (hours * 3600000);
    }

    /**
     * Makes the same helper call as startOfDay, which isUnset also relies on.
     */
    public static Date toDateOnly(Date date) {
        if (getInstance().useJavaTime) {
            return JavaDateUtils.startOfDay(date);
        } else {
            return ThreeTenDateUtils.startOfDay(date);
        }
    }

    /**
     * until counts whole units, truncates, and is negative when end is before start; for example,
     * 09:00 to 10:59 in HOURS gives 1.
     */
    public static long timeBetween(Date start, Date end, chronounit type) {
        if (getInstance().useJavaTime) {
            return JavaDateUtils.toLocalDateTime(start).until(JavaDateUtils.toLocalDateTime(end), toChronoUnit(type));
        } else {
            return ThreeTenDateUtils.toLocalDateTime(start).until(ThreeTenDateUtils.toLocalDateTime(end), toThreeTenUnit(type));
        }
    }

    /**
     * Alias for timeBetween, with the same truncation.
     */
    public static long between(Date start, Date end, chronounit type) {
        return timeBetween(start, end, type);
    }

    /**
     * Only MILLIS, SECONDS, MINUTES and HOURS compare date-times; every other unit, WEEKS and
     * YEARS included, counts calendar days between the local dates. So 23:00 to 01:00 the next day
     * gives 1 here, but 0 from timeBetween with DAYS.
     */
    public static long differenceIn(Date start, Date end, chronounit type) {
        if (getInstance().useJavaTime) {
            if (type == chronounit.MILLIS) {
                return ChronoUnit.MILLIS.between(JavaDateUtils.toLocalDateTime(start), JavaDateUtils.toLocalDateTime(end));
            } else if (type == chronounit.SECONDS) {
                return ChronoUnit.SECONDS.between(JavaDateUtils.toLocalDateTime(start), JavaDateUtils.toLocalDateTime(end));
            } else if (type == chronounit.MINUTES) {
                return ChronoUnit.MINUTES.between(JavaDateUtils.toLocalDateTime(start), JavaDateUtils.toLocalDateTime(end));
            } else if (type == chronounit.HOURS) {
                return ChronoUnit.HOURS.between(JavaDateUtils.toLocalDateTime(start), JavaDateUtils.toLocalDateTime(end));
            } else {
                return ChronoUnit.DAYS.between(JavaDateUtils.toLocalDate(start), JavaDateUtils.toLocalDate(end));
            }
        } else {
            if (type == chronounit.MILLIS) {
                return org.threeten.bp.temporal.ChronoUnit.MILLIS.between(ThreeTenDateUtils.toLocalDateTime(start), ThreeTenDateUtils.toLocalDateTime(end));
            } else if (type == chronounit.SECONDS) {
                return org.threeten.bp.temporal.ChronoUnit.SECONDS.between(ThreeTenDateUtils.toLocalDateTime(start), ThreeTenDateUtils.toLocalDateTime(end));
            } else if (type == chronounit.MINUTES) {
                return org.threeten.bp.temporal.ChronoUnit.MINUTES.between(ThreeTenDateUtils.toLocalDateTime(start), ThreeTenDateUtils.toLocalDateTime(end));
            } else if (type == chronounit.HOURS) {
                return org.threeten.bp.temporal.ChronoUnit.HOURS.between(ThreeTenDateUtils.toLocalDateTime(start), ThreeTenDateUtils.toLocalDateTime(end));
            } else {
                return org.threeten.bp.temporal.ChronoUnit.DAYS.between(ThreeTenDateUtils.toLocalDate(start), ThreeTenDateUtils.toLocalDate(end));
            }
        }
    }

    /**
     * Period.between counts whole years, so if the start falls one day later in its year than the
     * end does in its year, the result is one year fewer; an end before the start gives a negative
     * or zero count.
     */
    public static int yearsBetween(Date start, Date end) {
        if (getInstance().useJavaTime) {
            java.time.Period period = java.time.Period.between(JavaDateUtils.toLocalDate(start), JavaDateUtils.toLocalDate(end));
            return period.getYears();
        } else {
            org.threeten.bp.Period period = org.threeten.bp.Period.between(ThreeTenDateUtils.toLocalDate(start), ThreeTenDateUtils.toLocalDate(end));
            return period.getYears();
        }
    }

    /**
     * Matches by constant, not by ordinal, and the final else can only be YEARS because the other
     * eight values are tested first. A null type throws NullPointerException at the first equals.
     */
    private static ChronoUnit toChronoUnit(chronounit type) {
        if (type.equals(chronounit.NANOS)) {
            return ChronoUnit.NANOS;
        } else if (type.equals(chronounit.MILLIS)) {
            return ChronoUnit.MILLIS;
        } else if (type.equals(chronounit.SECONDS)) {
            return ChronoUnit.SECONDS;
        } else if (type.equals(chronounit.MINUTES)) {
            return ChronoUnit.MINUTES;
        } else if (type.equals(chronounit.HOURS)) {
            return ChronoUnit.HOURS;
        } else if (type.equals(chronounit.DAYS)) {
            return ChronoUnit.DAYS;
        } else if (type.equals(chronounit.WEEKS)) {
            return ChronoUnit.WEEKS;
        } else if (type.equals(chronounit.MONTHS)) {
            return ChronoUnit.MONTHS;
        } else {
            return ChronoUnit.YEARS;
        }
    }

    /**
     * Same mapping onto the backport's ChronoUnit.
     */
    private static org.threeten.bp.temporal.ChronoUnit toThreeTenUnit(chronounit type) {
        if (type.equals(chronounit.NANOS)) {
            return org.threeten.bp.temporal.ChronoUnit.NANOS;
        } else if (type.equals(chronounit.MILLIS)) {
            return org.threeten.bp.temporal.ChronoUnit.MILLIS;
        } else if (type.equals(chronounit.SECONDS)) {
            return org.threeten.bp.temporal.ChronoUnit.SECONDS;
        } else if (type.equals(chronounit.MINUTES)) {
            return org.threeten.bp.temporal.ChronoUnit.MINUTES;
        } else if (type.equals(chronounit.HOURS)) {
            return org.threeten.bp.temporal.ChronoUnit.HOURS;
        } else if (type.equals(chronounit.DAYS)) {
            return org.threeten.bp.temporal.ChronoUnit.DAYS;
        } else if (type.equals(chronounit.WEEKS)) {
            return org.threeten.bp.temporal.ChronoUnit.WEEKS;
        } else if (type.equals(chronounit.MONTHS)) {
            return org.threeten.bp.temporal.ChronoUnit.MONTHS;
        } else {
            return org.threeten.bp.temporal.ChronoUnit.YEARS;
        }
    }

    /**
     * Declared in an order that differs from ChronoUnit's, so its ordinals don't line up with
     * either library.
     */
    public enum chronounit {
        MILLIS, MINUTES, HOURS, DAYS, SECONDS, NANOS, YEARS, MONTHS, WEEKS
    }

    /**
     * Monday-first like java.time's DayOfWeek, but the mappers above compare by constant, not by
     * ordinal.
     */
    public enum dayOfWeek {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
    }

}
