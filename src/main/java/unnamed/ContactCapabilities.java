/*
 * Works out five feature flags once, at construction, from a list of feature names and the device.
 * A flag is true only when its exact name is in the list, and sms and tel also need the telephony
 * system feature. The flags are final, so a changed list needs a new instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class ContactCapabilities {
    public final boolean calendarEnabled;
    public final boolean inlineVideoEnabled;
    public final boolean smsEnabled;
    public final boolean storePictureEnabled;
    public final boolean telEnabled;

    public ContactCapabilities(@NonNull Context applicationContext, @Nullable List<String> supportedCalendarTypes) {
        applicationContext = applicationContext.getApplicationContext();
        // For example, the list ["sms"] on a device without telephony gives smsEnabled false.
        this.smsEnabled = isListed("sms", supportedCalendarTypes) && applicationContext.getPackageManager().hasSystemFeature("android.hardware.telephony");
        this.telEnabled = isListed("tel", supportedCalendarTypes) && applicationContext.getPackageManager().hasSystemFeature("android.hardware.telephony");
        this.inlineVideoEnabled = isListed("inlineVideo", supportedCalendarTypes);
        this.calendarEnabled = isListed("calendar", supportedCalendarTypes);
        this.storePictureEnabled = isListed("storePicture", supportedCalendarTypes);
    }

    /**
     * A null list counts as listing nothing, so every flag is false.
     */
    public static boolean isListed(String str, List list) {
        if (list == null || !list.contains(str)) {
            return false;
        }
        return true;
    }
}
