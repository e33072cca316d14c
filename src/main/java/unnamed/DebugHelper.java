package unnamed;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The creative check session of the MAX fullscreen ad being shown, under the creative JSON toggle:
 * attachButtonDetect opens it with the ad's log tag, description and the callback its creative
 * type goes to; release ends it when the ad closes or goes away, and the next ad's check starts
 * from an unknown creative type.
 */
public final class DebugHelper {
    public static Application application;
    public static String tag;
    public static String description;
    public static boolean htmlLogEnabled;
    public static Function1<CreativeType2, Unit> callback;

    public static void attachButtonDetect(Application application, String tag, String description,
            boolean htmlLogEnabled, Function1<CreativeType2, Unit> callback) {
        DebugHelper.application = application;
        DebugHelper.tag = tag;
        DebugHelper.description = description;
        DebugHelper.htmlLogEnabled = htmlLogEnabled;
        DebugHelper.callback = callback;
    }

    public static void release() {
        application = null;
        tag = null;
        description = null;
        callback = null;
        ConsentStatusHolder.consentStatus = CreativeType2.UNKNOWN;
    }
}
