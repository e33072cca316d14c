/*
 * Returns the ordinal of ICU's twelve-hour HourCycle constant, without consulting any locale.
 */
package unnamed;

import android.icu.text.DateFormat;

public final class HourCycleProvider {
    public static int getHourCycle() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }
}
