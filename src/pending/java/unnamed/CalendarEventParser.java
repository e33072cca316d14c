/*
 * Turns a calendar event JSON string into a map of calendar fields, or into null when the event
 * cannot be used. The JSON is first read into a CalendarEventData with an optional RecurrenceRule;
 * success is wrapped in a ValueHolder and errors in a Failure2. Start and end are then checked
 * through DateParseUtils.parseUtcDate, and the recurrence becomes an iCalendar-style RRULE string.
 * Every rejection logs a warning through Logger3 and returns null instead of throwing.
 */
package unnamed;

import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class CalendarEventParser {
    /**
     * Date patterns in dashed and compact date forms, with colon or compact times, with or without
     * seconds and milliseconds, and with an X zone, a Z zone or no zone.
     */
    public static final List DATE_FORMATS;

    static {
        DATE_FORMATS = SerializerLists.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmX", "yyyy-MM-dd'T'HH:mmZ", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyyMMdd'T'HH:mm:ss.SSSX", "yyyyMMdd'T'HH:mm:ss.SSSZ", "yyyyMMdd'T'HH:mm:ssX", "yyyyMMdd'T'HH:mm:ssZ", "yyyyMMdd'T'HH:mmX", "yyyyMMdd'T'HH:mmZ", "yyyyMMdd'T'HH:mm:ss.SSS", "yyyyMMdd'T'HH:mm:ss", "yyyyMMdd'T'HH:mm", "yyyy-MM-dd'T'HHmmss.SSSX", "yyyy-MM-dd'T'HHmmss.SSSZ", "yyyy-MM-dd'T'HHmmssX", "yyyy-MM-dd'T'HHmmssZ", "yyyy-MM-dd'T'HHmmX", "yyyy-MM-dd'T'HHmmZ", "yyyy-MM-dd'T'HHmmss.SSS", "yyyy-MM-dd'T'HHmmss", "yyyy-MM-dd'T'HHmm", "yyyyMMdd'T'HHmmss.SSSX", "yyyyMMdd'T'HHmmss.SSSZ", "yyyyMMdd'T'HHmmssX", "yyyyMMdd'T'HHmmssZ", "yyyyMMdd'T'HHmmX", "yyyyMMdd'T'HHmmZ", "yyyyMMdd'T'HHmmss.SSS", "yyyyMMdd'T'HHmmss", "yyyyMMdd'T'HHmm"});
    }

    /**
     * The map can hold title, beginTime, endTime, eventLocation, description, availability and
     * rrule, and only title and beginTime are always present.
     */
    public final HashMap parseCalendarEvent(final String s) throws IOException {
        Object o;
        // The labeled block lets an unparsable recurrence leave early with a Failure2 while still
        // sharing the result handling after the try.
        parse: {
            try {
                final JSONObject jsonObject = new JSONObject(s);
                AdUtils.optString(jsonObject, "id");
                final String optString2 = AdUtils.optString(jsonObject, "description");
                final String optString3 = AdUtils.optString(jsonObject, "location");
                final String optString4 = AdUtils.optString(jsonObject, "summary");
                final String optString5 = AdUtils.optString(jsonObject, "start");
                final String optString6 = AdUtils.optString(jsonObject, "end");
                AdUtils.optString(jsonObject, "status");
                final String optString8 = AdUtils.optString(jsonObject, "transparency");
                RecurrenceRule recurrence;
                // The recurrence is parsed only when the key exists; a rule that is present but
                // fails to parse makes the whole event fail instead of just being dropped.
                if (jsonObject.has("recurrence")) {
                    final Result recurrence2 = AdUtils.parseRecurrence(AdUtils.optString(jsonObject, "recurrence"));
                    if (recurrence2 instanceof Failure2) {
                        o = new Failure2("Exception parsing repeat rule.", 0, null);
                        break parse;
                    }
                    recurrence = (RecurrenceRule)((ValueHolder)recurrence2).value;
                }
                else {
                    recurrence = null;
                }
                o = new ValueHolder(new CalendarEventData(optString2, optString3, optString4, optString5, optString6, optString8, recurrence));
            }
            catch (JSONException ex) {
                // Malformed JSON becomes a Failure2 carrying the exception, which leads to the
                // error log and null return at the end.
                o = new Failure2("Exception parsing calendar event.", 0, ex);
            }
        }
        final HashMap hashMap = new HashMap();
        if (!(o instanceof Failure2)) {
            final CalendarEventData calendarEventData = (CalendarEventData)((ValueHolder)o).value;
            final String title = calendarEventData.title;
            final String end = calendarEventData.end;
            final String start = calendarEventData.start;
            // Title and start are required; if either is missing the event is rejected before
            // anything is added to the map.
            if (title == null || start == null) {
                Logger3.warn("missing description or start fields");
                return null;
            }
            hashMap.put("title", title);
            // An empty start string is rejected here, apart from the null check above.
            if (start.length() <= 0) {
                Logger3.warn("calendar start is null");
                return null;
            }
            final Date utcDate = DateParseUtils.parseUtcDate(start);
            if (utcDate == null) {
                Logger3.warn("calendar start time is malformed");
                return null;
            }
            // Times are stored as epoch milliseconds from Date.getTime, boxed as Long.
            hashMap.put("beginTime", utcDate.getTime());
            // End is optional, so null or empty just omits endTime, but a non-empty end that fails
            // to parse rejects the whole event.
            if (end != null && end.length() != 0) {
                final Date utcDate2 = DateParseUtils.parseUtcDate(end);
                if (utcDate2 == null) {
                    Logger3.warn("calendar end time is malformed");
                    return null;
                }
                hashMap.put("endTime", utcDate2.getTime());
            }
            final String location = calendarEventData.location;
            if (location != null) {
                hashMap.put("eventLocation", location);
            }
            final String description = calendarEventData.description;
            if (description != null) {
                hashMap.put("description", description);
            }
            final String transparency = calendarEventData.transparency;
            // Example: "transparent" gives availability 1, and any other non-null value, such as
            // "opaque", gives 0.
            if (transparency != null) {
                Integer value;
                if (transparency.equals("transparent")) {
                    value = 1;
                }
                else {
                    value = 0;
                }
                hashMap.put("availability", value);
            }
            final RecurrenceRule recurrence3 = calendarEventData.recurrenceRule;
            // Whenever a recurrence exists, rrule is put in the map; with a null frequency nothing
            // is appended and the value is an empty string.
            if (recurrence3 != null) {
                final StringBuilder sb = new StringBuilder();
                final String frequency = recurrence3.frequency;
                if (frequency != null) {
                    int interval;
                    // A non-positive interval becomes -1, which drops the INTERVAL part. Example:
                    // 0 writes none, while 2 writes INTERVAL=2;.
                    if ((interval = recurrence3.interval) <= 0) {
                        interval = -1;
                    }
                    final String s2 = "FREQ=";
                    // A String switch compares with equals, so only the exact lowercase words
                    // match; any other frequency rejects the event. frequency is known to be
                    // non-null here.
                    switch (frequency) {
                        default: {
                            Logger3.warn("unsupported frequency: ".concat(frequency));
                            return null;
                        }
                        case "yearly": {
                            sb.append("FREQ=YEARLY;");
                            if (interval != -1) {
                                sb.append("INTERVAL=" + interval + ";");
                            }
                            // For yearly rules BYYEARDAY and BYMONTH are each optional and are
                            // written only when their arrays are not empty.
                            if (recurrence3.daysInYear.length != 0) {
                                short[] daysInYear = recurrence3.daysInYear;
                                if (daysInYear.length == 0) {
                                    Logger3.warn("must have at least 1 day of the year");
                                    return null;
                                }
                                // DayOfYearFormatter formats each value, and ArrayUtils2.joinWith
                                // joins them before the closing semicolon.
                                sb.append("BYYEARDAY=" + ArrayUtils2.joinWith(daysInYear, new DayOfYearFormatter(1)) + ";");
                            }
                            if (recurrence3.monthsInYear.length != 0) {
                                short[] monthsInYear = recurrence3.monthsInYear;
                                if (monthsInYear.length == 0) {
                                    Logger3.warn("must have at least 1 month of the year");
                                    return null;
                                }
                                sb.append("BYMONTH=" + ArrayUtils2.joinWith(monthsInYear, new MonthFormatter(this)) + ";");
                            }
                            break;
                        }
                        case "weekly": {
                            sb.append(s2);
                            sb.append("WEEKLY;");
                            if (interval != -1) {
                                sb.append("INTERVAL=" + interval + ";");
                            }
                            // A weekly rule must list at least one day of the week; an empty array
                            // rejects the event instead of yielding a rule without BYDAY.
                            if (recurrence3.daysInWeek.length == 0) {
                                Logger3.warn("invalid daysInWeek");
                                return null;
                            }
                            final String s3 = "BYDAY=";
                            final short[] daysInWeek = recurrence3.daysInWeek;
                            if (daysInWeek.length == 0) {
                                Logger3.warn("must have at least 1 day of the week");
                                return null;
                            }
                            sb.append(s3 + ArrayUtils2.joinWith(daysInWeek, new DayOfWeekFormatter(1)) + ";");
                            break;
                        }
                        case "monthly": {
                            sb.append(s2);
                            sb.append("MONTHLY;");
                            if (interval != -1) {
                                sb.append("INTERVAL=" + interval + ";");
                            }
                            // A monthly rule must list at least one day of the month, for the same
                            // reason as the weekly check.
                            if (recurrence3.daysInMonth.length == 0) {
                                Logger3.warn("invalid daysInMonth");
                                return null;
                            }
                            final String s4 = "BYMONTHDAY=";
                            final short[] daysInMonth = recurrence3.daysInMonth;
                            if (daysInMonth.length == 0) {
                                Logger3.warn("must have at least 1 day of the month");
                                return null;
                            }
                            sb.append(s4 + ArrayUtils2.joinWith(daysInMonth, new DayOfMonthFormatter(1)) + ";");
                            break;
                        }
                        // A daily rule carries only FREQ and an optional INTERVAL.
                        case "daily": {
                            sb.append(s2);
                            sb.append("DAILY;");
                            if (interval != -1) {
                                sb.append("INTERVAL=" + interval + ";");
                                break;
                            }
                            break;
                        }
                    }
                    // UNTIL can follow any accepted frequency and is always appended last, e.g.
                    // FREQ=WEEKLY;INTERVAL=2;BYDAY=...;UNTIL=...;.
                    final String until = recurrence3.until;
                    if (until != null) {
                        final Date utcDate3 = DateParseUtils.parseUtcDate(until);
                        // If until cannot be parsed, the event is rejected with null.
                        if (utcDate3 == null) {
                            Logger3.warn("calendar recurrence expiration time is malformed");
                            return null;
                        }
                        Objects.requireNonNull(utcDate3);
                        String format;
                        try {
                            // Re-renders the instant in UTC with Locale.US so the text does not
                            // depend on the device's zone or locale; a time of 14:30:00 UTC gives
                            // a time part of T143000Z.
                            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            format = simpleDateFormat.format(utcDate3);
                        }
                        catch (Exception ex2) {
                            final String s5 = "";
                            String message;
                            if ((message = ex2.getMessage()) == null) {
                                message = s5;
                            }
                            HyprMXLog.e("CalendarEventController", message);
                            format = null;
                        }
                        if (format == null) {
                            Logger3.warn("calendar recurrence expiration time is malformed");
                            return null;
                        }
                        sb.append("UNTIL=" + format + ";");
                    }
                }
                hashMap.put("rrule", sb.toString());
            }
            return hashMap;
        }
        else {
            // Reached for a JSON failure or an unparsable recurrence; both are logged before
            // returning null.
            HyprMXLog.e("CalendarEventController", "Unable to parse calendar event");
            Logger3.warn("Unable to parse calendar event");
            return null;
        }
    }
}
