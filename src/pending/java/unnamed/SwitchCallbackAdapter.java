/*
 * Bundles one stored target with a kind code and implements several callback interfaces from
 * different libraries, so one class can stand in for each of them. Every interface method casts
 * target to the type it needs; only invoke also reads the kind, to choose among three
 * player-listener notifications.
 */
package unnamed;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.ironsource.A;
import com.ironsource.B;
import com.ironsource.D;
import com.ironsource.H;
import com.ironsource.S2;

import io.bidmachine.Executable;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.protobuf.AdNetwork;

import java.util.List;

public final class SwitchCallbackAdapter implements Function,
      ListenerSet.Event,
      Provider3,
      D,
      androidx.media3.common.util.ListenerSet.Event,
      Executable {

    /**
     * Read only by invoke: 1 and 4 pick their own branches, and any other value falls to the
     * player-state branch.
     */
    public final int kind;

    public final Object target;

    public SwitchCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.ironsource.D
    public final A a(B b, H h) {
        return S2.l((S2) this.target, b, h);
    }

    /**
     * Casts the target to NativeAdContext and hands it, with the input, to AppLovinNativeAdImpl.u.
     */
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        return AppLovinNativeAdImpl.u((NativeAdContext) this.target, (com.applovin.impl.m5) input);
    }

    /**
     * Registers each ad network listed in the result with the Android context reached through the
     * target; a null context or null list ends the call with nothing registered.
     */
    @Override // io.bidmachine.Executable
    public final void execute(Object result) {
        io.bidmachine.m.c callback = (io.bidmachine.m.c) this.target;
        io.bidmachine.m.a_2 response = (io.bidmachine.m.a_2) result;
        Context context = ((io.bidmachine.j.b) callback).this$0.s;
        if (context == null) {
            return;
        }
        List<AdNetwork> adNetworksList = response.a.getAdNetworksList();
        if (adNetworksList == null) {
            return;
        }
        for (AdNetwork adNetwork : adNetworksList) {
            NetworkRegistry.registerInitNetwork(context, adNetwork);
        }
    }

    /**
     * Builds a description from the task label; for example, label "banner" gives "load (banner)".
     */
    @Override
    public final Object get() {
        return "load (" + ((LoadTask) this.target).label + ")";
    }

    /**
     * The target must match the branch's cast: EventTime for kind 1, MediaMetadata for kind 4,
     * otherwise SimpleBasePlayer.State.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 1:
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
                break;
            case 4:
                SimpleBasePlayer.F((MediaMetadata) this.target, (Player.Listener) listener);
                break;
            default:
                SimpleBasePlayer.S((SimpleBasePlayer.State) this.target, (Player.Listener) listener);
                break;
        }
    }
}
