package unnamed;

import android.os.Bundle;

import io.didomi.sdk.models.InternalPurpose;

// Reads the InternalPurpose parcelable stored under the "purpose" key.
public final class PurposeBundleReader {
    /**
     * This typed overload exists only from API 33. Returns null when the key is absent.
     */
    public static Object getPurpose(Bundle bundle) {
        return bundle.getParcelable("purpose", InternalPurpose.class);
    }
}
