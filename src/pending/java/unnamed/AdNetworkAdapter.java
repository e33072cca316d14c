/*
 * Contract for an ad network adapter: it reports an id and two versions, says whether it can
 * initialize on a context, initializes, and creates ads for a load controller, format and ad unit.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;

public interface AdNetworkAdapter {

    int getAdapterId();

    /**
     * Unlike getSdkVersion, this may return null and may throw.
     */
    @Nullable
    Version2 getVersion() throws Throwable;

    @NonNull
    Version2 getSdkVersion();

    boolean canInitialize(@NonNull Context context);

    /**
     * May throw, so callers must handle a failed initialization.
     */
    void initialize(@NonNull Context context) throws Throwable;

    @Nullable
    AdapterAd createAd(
            @NonNull AdLoadController loadController,
            @NonNull AdsFormat adsFormat,
            @NonNull AdUnit2 adUnit);

}
