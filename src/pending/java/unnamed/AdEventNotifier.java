/*
 * Runnable that hands one preload result to the listeners in a PreloadCallbackHolder. The
 * ads-available listener runs first and gets the holder's current available ads. The preload
 * listener runs next and gets the preload id and the stored response. Either listener may be
 * absent. A RemoteException from either is logged and swallowed, so a failed first call does not
 * stop the second.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.client.zzo;

import java.util.Objects;

public final class AdEventNotifier implements Runnable {
    public final zzdx adResponse;
    public final PreloadCallbackHolder listenerHolder;

    public AdEventNotifier(PreloadCallbackHolder listenerHolder, zzdx adResponse) {
        this.adResponse = adResponse;
        // A null holder fails here with NullPointerException, when the notifier is built rather
        // than when it runs.
        this.listenerHolder = (PreloadCallbackHolder) Objects.requireNonNull(listenerHolder);
    }

    @Override
    public final void run() {
        zzdx response = this.adResponse;
        PreloadCallbackHolder holder = this.listenerHolder;

        zzcb cb = holder.adsAvailableListener;
        if (cb != null) {
            try {
                zzfp temp = (zzfp) holder.availableAds.get();
                cb.zze(temp);
            } catch (RemoteException ex) {
                int ignored = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzi("Failed to call onAdsAvailable");
            }
        }

        zzce cec = holder.preloadListener;
        if (cec != null) {
            try {
                cec.zze(holder.preloadId, response);
            } catch (RemoteException ex) {
                int ignored = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzi("Failed to call onAdPreloaded");
            }
        }
    }
}
