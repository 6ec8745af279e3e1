/*
 * Static helpers over the ThreeTen backport types in org.threeten.bp: conversion between Date and
 * the backport types through DateTimeUtils, formatting and parsing, and relative-day checks.
 * Conversions read ZoneId.systemDefault() on each call, while today and now come from the private
 * clock. Date-based methods convert first and delegate to the LocalDate or LocalDateTime form;
 * here isSameDay takes Dates and isSameLocalDay takes LocalDates. ISO strings are produced and
 * parsed with SimpleDateFormat using the DateFormats patterns.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.Clock;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalUnit;

/**
 * Date and Time functions
 */
public abstract class ThreeTenDateUtils {

    /**
     * The clock's zone is fixed when the class loads; the today and now methods read it, while
     * conversions use the default zone current at each call.
     */
    private static Clock clock = Clock.systemDefaultZone();

    // ***********************************
    // Conversion to other time types
    // ***********************************

    public static Date instantToDate(Instant instant) {
        return new Date(instant.toEpochMilli());
    }

    public static Date localDateToDate(LocalDate localDate) {
        // Goes through toStartInstant, so the Date is midnight of that day in the system zone.
        return DateTimeUtils.toDate(toStartInstant(localDate));
    }

    public static Date localDateTimeToDate(LocalDateTime localDateTime) {
        // DateTimeUtils.toDate bridges the backport Instant to java.util.Date at millisecond
        // precision, so sub-millisecond nanos are dropped.
        return DateTimeUtils.toDate(toInstantFromDateTime(localDateTime));
    }

    public static LocalDateTime atHourMinute(LocalDate localDate, int hour, int minute) {
        // Seconds and nanos are zero; an out-of-range hour or minute throws DateTimeException.
        return LocalDateTime.of(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth(), hour, minute);
    }

    public static LocalDateTime atDate(LocalTime localTime, int year, int month, int dayOfMonth) {
        // Keeps the full time, including nanos; an impossible date such as day 30 of month 2
        // throws DateTimeException.
        return LocalDateTime.of(year, month, dayOfMonth, localTime.getHour(), localTime.getMinute(), localTime.getSecond(), localTime.getNano());
    }

    /**
     * Converts a local date to an instant
     *
     * @param localDate - date to convert
     * @return the start of that day in the system zone
     */
    public static Instant toStartInstant(LocalDate localDate) {
        Instant instant =
                localDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant();
        return instant;
    }

    public static Instant toInstantFromDateTime(LocalDateTime localDateTime) {
        return localDateTime.atZone(ZoneId.systemDefault()).toInstant();
    }

    public static LocalDate toLocalDate(Date date) {
        // DateTimeUtils.toInstant bridges the Date into a backport Instant before the system zone
        // is applied.
        return DateTimeUtils.toInstant(date).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static LocalDateTime toLocalDateTime(Date date) {
        return LocalDateTime.ofInstant(DateTimeUtils.toInstant(date), ZoneId.systemDefault());
    }

    public static LocalTime toLocalTime(Date date) {
        return LocalTime.from(toLocalDateTime(date));
    }

    public static String toIsoString(Date date) {
        // The Z letter yields an offset like +0100; inserting ':' two characters from the end
        // gives +01:00.
        DateFormat df = new SimpleDateFormat(DateFormats.isoDateTimeMillisZone, Locale.ENGLISH);
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append(df.format(date));
        return stringBuffer.insert(stringBuffer.length() - 2, ':').toString();
    }

    public static String formatDate(Date date, String pattern) {
        return formatLocalDateTime(toLocalDateTime(date), pattern);
    }

    public static String formatLocalDateTime(LocalDateTime datetime, String pattern) {
        // The pattern is compiled each call with default-locale names; zone letters such as Z
        // throw for a LocalDateTime, which has no offset.
        return datetime.format(DateTimeFormatter.ofPattern(pattern));
    }

    public static String formatZonedDateTime(ZonedDateTime zonedDateTime, String pattern) {
        return zonedDateTime.format(DateTimeFormatter.ofPattern(pattern));
    }

    public static ZonedDateTime parseZonedDateTime(String isoDateTime) {
        // Expects ISO zoned text with an offset, optionally followed by a bracketed region id;
        // anything else throws DateTimeParseException.
        return ZonedDateTime.parse(isoDateTime);
    }

    public static ZonedDateTime toZonedDateTime(Date date) {
        return ZonedDateTime.ofInstant(DateTimeUtils.toInstant(date), ZoneId.systemDefault());
    }

    // ***********************************
    // Date Utils
    // ***********************************

    public static LocalDate tomorrow() {
        return today().plusDays(1);
    }

    public static LocalDate yesterday() {
        return today().minusDays(1);
    }

    public static boolean isSameDay(Date date, Date other) {
        // Compares the system-zone calendar dates, so instants an hour apart across local midnight
        // are different days.
        return isSameLocalDay(toLocalDate(date), toLocalDate(other));
    }

    public static boolean isSameLocalDay(LocalDate date, LocalDate other) {
        return date.getDayOfMonth() == other.getDayOfMonth() &&
                date.getMonthValue() == other.getMonthValue() &&
                date.getYear() == other.getYear();
    }

    public static Date startOfDay(Date date) {
        LocalDate localDate = toLocalDate(date);
        // Drops the time by reducing to the local calendar date and rebuilding midnight in the
        // system zone.
        return localDateTimeToDate(localDate.atStartOfDay());
    }

    public static LocalDate today() {
        return LocalDate.now(clock);
    }

    public static LocalDateTime nowLocalDateTime() {
        return LocalDateTime.now(clock);
    }

    public static Date now() {
        // Round-trips the clock's local time through the system zone to get a Date.
        return localDateTimeToDate(nowLocalDateTime());
    }

    public static ZonedDateTime nowZoned() {
        return ZonedDateTime.now(clock);
    }

    public static Date parse(String iso) throws ParseException {
        return parseDate(iso);
    }

    public static Date parseDate(String iso) throws ParseException {
        // Tries the numeric-offset pattern first, then the literal-'Z' pattern, whose fields are
        // read in the JVM default zone; a second ParseException reaches the caller.
        DateFormat df = new SimpleDateFormat(DateFormats.isoDateTimeMillisZone, Locale.ENGLISH);

        try {
            return df.parse(iso);
        } catch (ParseException e) {
            df = new SimpleDateFormat(DateFormats.isoDateTimeMillisUtc, Locale.ENGLISH);
        }

        return df.parse(iso);
    }

    public static Instant nowInstant() {
        return Instant.now(clock);
    }

    public static boolean isFutureDate(Date date) {
        return isFuture(toLocalDate(date));
    }

    public static boolean isFuture(LocalDate date) {
        // Strictly after today; today itself returns false.
        return date.isAfter(today());
    }

    public static boolean isPastOrNowDate(Date date) {
        return isPastOrNow(toLocalDateTime(date));
    }

    public static boolean isPastOrNow(LocalDateTime datetime) {
        LocalDateTime now = nowLocalDateTime();
        // True when datetime is not after the current clock reading, including an exact match.
        return datetime.isBefore(now) || datetime.isEqual(now);
    }

    /*
        Helpers to check for various intervals
     */
    public static boolean isAtLeastAgo(Date date, int units, ChronoUnit granularity) {
        // between truncates toward zero: 90 minutes ago with HOURS gives 1, so units 1 passes and
        // units 2 fails; future Dates give negative counts, and any other granularity is false.
        LocalDateTime now = nowLocalDateTime();
        LocalDateTime dateTime = toLocalDateTime(date);

        switch (granularity) {
            case SECONDS:
                return (ChronoUnit.SECONDS.between(dateTime, now) >= units);
            case MINUTES:
                return (ChronoUnit.MINUTES.between(dateTime, now) >= units);
            case HOURS:
                return (ChronoUnit.HOURS.between(dateTime, now) >= units);
            case DAYS:
                return (ChronoUnit.DAYS.between(dateTime, now) >= units);
            case WEEKS:
                return (ChronoUnit.WEEKS.between(dateTime, now) >= units);
            default:
                return false;
        }
    }

    public static boolean isSameWeek(LocalDate date) {
        LocalDate today = today();
        // ALIGNED_WEEK_OF_YEAR groups days 1-7 of the year as week 1 and days 8-14 as week 2,
        // regardless of weekday; the year check keeps equal week numbers from different years
        // apart.
        return (today.get(ChronoField.ALIGNED_WEEK_OF_YEAR) == date.get(ChronoField.ALIGNED_WEEK_OF_YEAR)) &&
                today.getYear() == date.getYear();
    }

    public static boolean isTodayDate(Date date) {
        return isToday(toLocalDate(date));
    }

    public static boolean isToday(LocalDate date) {
        return isSameLocalDay(date, today());
    }

    public static boolean isTomorrowDate(Date date) {
        return isTomorrow(toLocalDate(date));
    }

    public static boolean isTomorrow(LocalDate date) {
        return isSameLocalDay(date, tomorrow());
    }

    public static boolean isYesterdayDate(Date date) {
        return isYesterday(toLocalDate(date));
    }

    public static boolean isYesterday(LocalDate date) {
        return isSameLocalDay(date, yesterday());
    }

    public static Date minus(Date date, int units, TemporalUnit temporalUnit) {
        // Subtracts on local wall time, so DAYS across a daylight-saving change keep the clock
        // time; units that LocalDateTime does not support throw.
        return localDateTimeToDate(toLocalDateTime(date).minus(units, temporalUnit));
    }

    public static Date plus(Date date, int units, TemporalUnit temporalUnit) {
        return localDateTimeToDate(toLocalDateTime(date).plus(units, temporalUnit));
    }

    public static Date withCurrentTimeDate(Date date) {
        return localDateTimeToDate(withCurrentTime(toLocalDateTime(date)));
    }

    public static LocalDateTime withCurrentTime(LocalDateTime date) {
        // Keeps the date and replaces hour, minute, second and nanos with the clock's current
        // time.
        LocalTime time = LocalTime.now(clock);
        return date.withHour(time.getHour())
                .withMinute(time.getMinute())
                .withSecond(time.getSecond())
                .withNano(time.getNano());
    }

    public static Date dateOf(int year, int month, int day) {
        // atStartOfDay with a zone picks the first valid time of the day, so a day whose midnight
        // is skipped by daylight saving still gets a start instant.
        return DateTimeUtils.toDate(LocalDate.of(year, month, day)
                .atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

}
