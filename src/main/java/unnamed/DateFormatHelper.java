/*
 * Returns the ordinal of the 24-hour value in ICU's DateFormat.HourCycle enum.
 */
package unnamed;

import android.icu.text.DateFormat;

public final class DateFormatHelper {
    public static int getHourCycle24Index() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
