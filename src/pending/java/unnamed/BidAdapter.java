package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.util.Map;

/**
 * The base type for ad adapters. Subclasses must implement load, which receives the context
 * provider, the callback, the request parameters, the options and the network ad unit. The mute,
 * pause and destroy hooks do nothing unless a subclass overrides them.
 */
public abstract class BidAdapter<UnifiedAdCallbackType extends AdRequestData, UnifiedAdRequestParamsType extends AdRequestParamsSource> {
    public abstract void load(@NonNull ContextProvider contextProvider, @NonNull UnifiedAdCallbackType UnifiedAdCallbackType, @NonNull UnifiedAdRequestParamsType UnifiedAdRequestParamsType, @NonNull AdOptions options, @NonNull NetworkAdUnit networkAdUnit) throws Throwable;

    public void setMuted(boolean z) {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Nullable
    public Map<String, Object> getAdditionalInfo() {
        // The default supplies no extra information and returns null, so callers must allow for
        // null.
        return null;
    }
}
