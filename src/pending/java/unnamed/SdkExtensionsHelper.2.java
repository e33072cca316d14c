package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionsHelper {
    public static int getSdkExtensionVersion() {
        // 1000000 is SdkExtensions.AD_SERVICES. This call needs Android 11, API 30, or newer.
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void doNothing() {
    }
}
