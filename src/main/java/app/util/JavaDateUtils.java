/*
 * Static helpers over java.time that convert between Date, Instant, LocalDate, LocalDateTime and
 * ZonedDateTime, format and parse strings, and answer relative-day questions such as today,
 * tomorrow or how long ago. Conversions go through ZoneId.systemDefault(), while the today and now
 * readings come from the private clock. Date-based variants convert first and then delegate to the
 * LocalDate or LocalDateTime form. The ISO string helpers use SimpleDateFormat with the patterns
 * from DateFormats.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalUnit;
import java.util.Date;
import java.util.Locale;

/**
 *  Wrapper for Java8 Date functions
 */
public abstract class JavaDateUtils {

    /**
     * Clock.systemDefaultZone fixes its zone when the class loads; the today and now methods read
     * this clock, while conversions read the current default zone on each call.
     */
    private static Clock clock = Clock.systemDefaultZone();

    // ***********************************
    // Conversion and formatting
    // ***********************************

    public static Date instantToDate(Instant instant) {
        return new Date(instant.toEpochMilli());
    }

    public static Date localDateToDate(LocalDate localDate) {
        // Midnight in the system zone; on a day where midnight falls in a daylight-saving gap,
        // atZone moves it later by the length of the gap.
        Instant instant =
                localDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant();
        return java.util.Date.from(instant);
    }

    public static Date localDateTimeToDate(LocalDateTime localDateTime) {
        Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
        return Date.from(instant);
    }

    public static LocalDateTime atHourMinute(LocalDate localDate, int hour, int minute) {
        // Seconds and nanoseconds are zero; LocalDateTime.of throws DateTimeException for an
        // out-of-range hour or minute.
        return LocalDateTime.of(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth(), hour, minute);
    }

    public static LocalDateTime atDate(LocalTime localTime, int year, int month, int dayOfMonth) {
        // Keeps the full time, including seconds and nanos; an impossible date such as day 30 of
        // month 2 throws DateTimeException.
        return LocalDateTime.of(year, month, dayOfMonth, localTime.getHour(), localTime.getMinute(),
                                localTime.getSecond(), localTime.getNano());
    }

    public static Instant toInstant(LocalDateTime localDateTime) {
        return localDateTime.atZone(ZoneId.systemDefault()).toInstant();
    }

    public static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static LocalDateTime toLocalDateTime(Date date) {
        // Reads the Date's instant as wall time in the system zone.
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    public static LocalTime toLocalTime(Date date) {
        return LocalTime.from(toLocalDateTime(date));
    }

    public static String toIsoString(Date date) {
        // The Z letter prints the offset as e.g. +0100; inserting ':' two characters from the end
        // turns it into +01:00, giving ISO-8601 style text in the system zone's offset.
        DateFormat df = new SimpleDateFormat(DateFormats.isoDateTimeMillisZone, Locale.ENGLISH);
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append(df.format(date));
        return stringBuffer.insert(stringBuffer.length() - 2, ':').toString();
    }

    public static String formatLocalDateTime(LocalDateTime datetime, String format) {
        // The pattern is compiled on each call and uses the default locale for names; zone letters
        // such as Z throw here because a LocalDateTime has no offset, so those patterns belong
        // with formatZonedDateTime.
        return datetime.format(DateTimeFormatter.ofPattern(format));
    }

    public static String formatZonedDateTime(ZonedDateTime zonedDateTime, String format) {
        return zonedDateTime.format(DateTimeFormatter.ofPattern(format));
    }

    public static String formatDate(Date date, String format) {
        return formatLocalDateTime(toLocalDateTime(date), format);
    }

    public static ZonedDateTime parseZonedDateTime(String isoDateTime) {
        // Uses ISO_ZONED_DATE_TIME, so the text must carry an offset, optionally followed by a
        // bracketed region id, or DateTimeParseException is thrown.
        return ZonedDateTime.parse(isoDateTime);
    }

    public static ZonedDateTime toZonedDateTime(Date date) {
        return ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    // ***********************************
    // Miscellaneous checks
    // ***********************************

    public static LocalDate tomorrow() {
        return today().plusDays(1);
    }

    public static LocalDate yesterday() {
        return today().minusDays(1);
    }

    public static boolean isSameDay(LocalDate date, LocalDate other) {
        return date.getDayOfMonth() == other.getDayOfMonth() &&
                date.getMonthValue() == other.getMonthValue() &&
                date.getYear() == other.getYear();
    }

    public static boolean isSameDate(Date date, Date other) {
        // Both Dates are reduced to system-zone calendar dates, so two instants an hour apart on
        // either side of local midnight count as different days.
        return isSameDay(toLocalDate(date), toLocalDate(other));
    }

    public static Date startOfDay(Date date) {
        return localDateTimeToDate(toLocalDate(date).atStartOfDay());
    }

    public static LocalDate today() {
        return LocalDate.now(clock);
    }

    public static LocalDateTime nowLocalDateTime() {
        return LocalDateTime.now(clock);
    }

    public static Date now() {
        // Converts the clock's local time back through the system zone, so it matches the current
        // instant while the clock's zone and the default zone agree.
        return localDateTimeToDate(nowLocalDateTime());
    }

    public static ZonedDateTime nowZoned() {
        return ZonedDateTime.now(clock);
    }

    public static Date parse(String iso) throws ParseException {
        return parseDate(iso);
    }

    public static Date parseDate(String iso) throws ParseException {
        // Tries the numeric-offset pattern first. On ParseException it switches to the literal-'Z'
        // pattern, where the Z is matched as plain text and the fields are read in the JVM default
        // zone. A second failure propagates to the caller.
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

    public static boolean isFuture(LocalDate date) {
        // Strictly after today, so today itself is not future.
        return date.isAfter(today());
    }

    public static boolean isFutureDate(Date date) {
        return isFuture(toLocalDate(date));
    }

    public static boolean isPastOrNow(LocalDateTime datetime) {
        LocalDateTime now = nowLocalDateTime();
        // Same as "not after now", so a value equal to the current clock reading counts.
        return datetime.isBefore(now) || datetime.isEqual(now);
    }

    public static boolean isPastOrNowDate(Date date) {
        return isPastOrNow(toLocalDateTime(date));
    }

    /**
     * between truncates toward zero: a Date 90 minutes ago gives 1 hour, so units 1 is true and
     * units 2 is false. Future Dates give negative counts, and any granularity outside the five
     * cases returns false.
     */
    public static boolean isAtLeastAgo(Date date, int units, ChronoUnit granularity) {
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
        // ALIGNED_WEEK_OF_YEAR counts seven-day blocks from 1 January, not calendar weeks: days
        // 1-7 of the year are week 1 and day 8 starts week 2, whatever the weekday. The year check
        // keeps equal week numbers in different years apart.
        return (today.get(ChronoField.ALIGNED_WEEK_OF_YEAR) == date.get(ChronoField.ALIGNED_WEEK_OF_YEAR)) &&
                today.getYear() == date.getYear();
    }

    public static boolean isToday(LocalDate date) {
        return isSameDay(date, today());
    }

    public static boolean isTodayDate(Date date) {
        return isToday(toLocalDate(date));
    }

    public static boolean isTomorrow(LocalDate date) {
        return isSameDay(date, tomorrow());
    }

    public static boolean isTomorrowDate(Date date) {
        return isTomorrow(toLocalDate(date));
    }

    public static boolean isYesterday(LocalDate date) {
        return isSameDay(date, yesterday());
    }

    public static boolean isYesterdayDate(Date date) {
        return isYesterday(toLocalDate(date));
    }

    public static Date minus(Date date, int units, TemporalUnit temporalUnit) {
        // The arithmetic runs on local wall time, so adding 1 DAYS across a daylight-saving change
        // keeps the clock time rather than adding 24 hours; units that LocalDateTime does not
        // support throw.
        return localDateTimeToDate(toLocalDateTime(date).minus(units, temporalUnit));
    }

    public static Date plus(Date date, int units, TemporalUnit temporalUnit) {
        return localDateTimeToDate(toLocalDateTime(date).plus(units, temporalUnit));
    }

    public static LocalDateTime withCurrentTime(LocalDateTime date) {
        // Replaces the whole time of day, nanos included, with the clock's current time and keeps
        // the date.
        LocalTime time = LocalTime.now(clock);
        return date.withHour(time.getHour())
                    .withMinute(time.getMinute())
                    .withSecond(time.getSecond())
                    .withNano(time.getNano());
    }

    public static Date withCurrentTimeDate(Date date) {
        return localDateTimeToDate(withCurrentTime(toLocalDateTime(date)));
    }

    public static Date dateOf(int year, int month, int day) {
        // Month is 1-12; the result is midnight in the system zone.
        return java.util.Date.from(LocalDate.of(year, month, day)
                .atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }

}
