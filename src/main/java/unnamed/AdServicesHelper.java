/*
 * Static wrappers over ad services APIs: one starts an empty ad selection config builder, one
 * starts a web source params builder for a URI, and one registers an attribution source.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebSourceParams;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public final class AdServicesHelper {

    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    public static void registerSource(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        // The input event argument is always passed as null, so callers cannot attach one.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }
}
