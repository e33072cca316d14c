/*
 * Defines the lifecycle callbacks of a typed ad view, from sizing and loading through clicks to
 * attaching and detaching, and extends Serializable, so every implementer is a Serializable type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.io.Serializable;

public interface AdViewCallback<AdView extends View> extends Serializable {
    void setAdSize(@NonNull LoadError2 size);

    void onAdLoaded();

    void onAdViewReady(@NonNull AdView adView);

    void onAdClicked();

    void attachToContainer(@NonNull ViewGroup container);

    void onAdViewDetached(@NonNull AdView adView);
}
