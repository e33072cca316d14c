/*
 * A single class implements seven callback interfaces, and each instance is made for one of them
 * with a stored target and an opcode. a, onSuccess, apply and createProgressiveMediaExtractor
 * ignore the opcode: each casts the target to its fixed type and passes it, with the call's
 * arguments, to a static method. invoke and get branch on the opcode, so an instance must be built
 * with an opcode whose branch matches the target's type. A mismatch shows up as a
 * ClassCastException at call time.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.ExtractorsFactory;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ironsource.A;
import com.ironsource.B;
import com.ironsource.D;
import com.ironsource.H;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;

import org.json.JSONArray;

public final class DispatchMultiB implements OnSuccessListener, Function, Provider3, ListenerSet.Event, ListenerHolder.ListenerCallback, ProgressiveMediaExtractor.Factory, D {
    public final int opcode;
    public final Object target;

    public DispatchMultiB(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final A a(B b, H h) {
        return com.ironsource.kc.l((com.ironsource.kc) this.target, b, h);
    }

    @Override
    public final void onSuccess(Object obj) {
        AndroidAppSetIdDataSource.a((ResultMapper7) this.target, obj);
    }

    @Override
    public final Object apply(Object obj) {
        return AppLovinNativeAdImpl.t((AppLovinNativeAdImpl) this.target, (JSONArray) obj);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.opcode) {
            case 3:
                DefaultAnalyticsCollector.r0((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
                return;
            // Reports the ad instance's current state to the embedded-player listener.
            case 4:
                ((EmbeddedPlayer.Listener) obj).onStateChanged(((AdInstance) this.target).state);
                return;
            // Every opcode except 3 and 4 ends here.
            default:
                SimpleBasePlayer.d((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override
    public final Object get() {
        switch (this.opcode) {
            case 2:
                return BidMachineFetcher.b((AdRequest) this.target);
            // Every opcode except 2 builds a "destroy (id)" text from the ad unit handle; for
            // example, an id of 7 gives "destroy (7)".
            default:
                return "destroy (" + ((AdUnitHandle) this.target).id + ")";
        }
    }
}
