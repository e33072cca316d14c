/*
 * Wraps one target object and serves as any of four callback types; each method casts target to
 * the type it needs and forwards the call. Only the method that matches the target's actual class
 * can succeed, and calling any other throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DelegatingCallback implements BinarySearchSeeker.SeekTimestampConverter, ListenerSet.Event, EventListener.Factory, Function {

    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    /**
     * Maps a time in microseconds to a FLAC sample number using the target's stream metadata.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata)target).getSampleNumber(timeUs);
    }

    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.X((SimpleBasePlayer.State)target, (Player.Listener)listener);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener)target, call);
    }

    @Override
    public Object apply(Object input) {
        return com.applovin.impl.sdk.ad.b.u((com.applovin.impl.sdk.ad.b)target, (com.applovin.impl.m5)input);
    }
}
