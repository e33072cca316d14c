/*
 * Deferred report of a failed rewarded-ad load, holding the adapter, error and optional result
 * until invoked.
 */
package unnamed;

import com.drabenex.android.xmediator.unityproxy.dto.LoadErrorDto;
import com.drabenex.android.xmediator.unityproxy.dto.LoadErrorDtoKt;
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto;
import com.drabenex.android.xmediator.unityproxy.listeners.UnityLoadListener;
import com.drabenex.xmediator.core.api.entities.LoadError;
import com.drabenex.xmediator.core.api.entities.LoadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Invokes the {@code onFailedToLoad} callback on the unity listener with the provided {@code LoadError} and {@code LoadResult} parameters. */
public final class LoadFailureNotifier implements Function0 {
    public final UnityListenerBridge.RewardedListenerAdapter holder;
    public final LoadError error;
    public final LoadResult result;

    public LoadFailureNotifier(UnityListenerBridge.RewardedListenerAdapter holder, LoadError error, LoadResult result) {
        this.holder = holder;
        this.error = error;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // The listener is read from the adapter when invoked, not captured at construction.
        UnityLoadListener unityListener = this.holder.unityListener;
        // The error is converted on every invoke and is not checked for null here.
        LoadErrorDto errorDto = LoadErrorDtoKt.toErrorDto(this.error);
        LoadResult result = this.result;
        // A null result reaches the listener as null instead of a DTO.
        unityListener.onFailedToLoad(errorDto, result != null ? LoadResultDto.Companion.from(result) : null);
        // Returns Unit to meet the Kotlin Function0 contract.
        return Unit.INSTANCE;
    }
}
