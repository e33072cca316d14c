/*
 * Callback that reports either a ready cache entry or a failure.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcch;

public interface CacheCallback {
    void onCacheReady(zzcch cacheEntry);

    void onCacheFailed(CacheFailure failure);
}
