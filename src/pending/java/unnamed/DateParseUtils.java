/*
 * Parses a date string by trying each pattern in CalendarEventParser.DATE_FORMATS in list order,
 * in UTC with a US locale, and returns the first date produced, or null. Also wraps script text in
 * a script tag.
 */
package unnamed;

import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public final class DateParseUtils {
    public static final Date parseUtcDate(String dateStr) {
        Date parsedDate = null;
        String dateFormat = null;
        for (String format : (List<String>) CalendarEventParser.DATE_FORMATS) {
            try {
                // A fresh formatter is built per pattern. An invalid pattern throws
                // IllegalArgumentException and is skipped without logging, while a ParseException
                // is logged and the next pattern is tried.
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // parse reads from the start of the string and need not consume all of it, so an
                // earlier, shorter pattern can win over a later one that matches exactly.
                parsedDate = sdf.parse(dateStr);
                if (parsedDate != null) {
                    dateFormat = format;
                    break;
                }
            } catch (IllegalArgumentException ignored) {
            } catch (ParseException e) {
                HyprMXLog.e("CalendarEventController", "Error parsing date " + dateStr);
            }
        }
        // Null is returned when every pattern failed or the list is empty.
        if (parsedDate == null) {
            HyprMXLog.d("CalendarEventController", "No parser for " + dateStr);
        } else {
            HyprMXLog.d("CalendarEventController", dateStr + " parsed with " + dateFormat);
        }
        return parsedDate;
    }

    /**
     * Wraps the given script in a script tag.
     */
    @NotNull
    public static final String wrapInScriptTag(@NotNull String toWrap) {
        return "<script type='application/javascript'>" + toWrap + "</script>";
    }


}
