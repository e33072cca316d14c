package unnamed;

import com.applovin.mediation.MaxAd;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;

/**
 * Hears how one MAX ad load ends: the loaded ad, or the request failure MAX reported.
 */
public interface MaxLoadCallback {
    void onLoaded(MaxAd ad);

    void onFailed(AdapterLoadError.RequestFailed error);
}
