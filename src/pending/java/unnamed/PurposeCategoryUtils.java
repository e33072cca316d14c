/*
 * Static helpers that read a PurposeCategory parcelable from a Bundle and return the ordinal of
 * the 23-hour cycle constant.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.os.Bundle;

import androidx.annotation.NonNull;

import io.didomi.sdk.purpose.common.model.PurposeCategory;

public final class PurposeCategoryUtils {

    public static Object getPurposeCategory(@NonNull final Bundle bundle) {
        // The class-typed overload of getParcelable exists only from API level 33 onward.
        return bundle.getParcelable("purpose_category", PurposeCategory.class);
    }

    public static int getHourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }
}
