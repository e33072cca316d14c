/*
 * Callback object whose single target is used by four interface methods, and each method casts it
 * to a different type. Only get looks at kind. A method can run only when the target has the type
 * that method expects; otherwise the cast throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.protobuf.rendering.Rendering;

public final class TrackSelectionAdapter implements Provider3, ListenerHolder.ListenerCallback, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Function {
    public final int kind;
    public final Object target;

    public TrackSelectionAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.v7.e1((com.applovin.impl.v7) this.target, (com.applovin.impl.m5) obj);
    }

    @Override
    public Object get() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return AdRequest.m((AdError2) obj);
            case 1:
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor needleAnchor = (Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) obj;
                // The message ends with the anchor enum constant's name(), so it names the exact
                // anchor that was rejected.
                return "Unsupported Anchor for SideType - " + needleAnchor.name();
            default:
                NetworkAdUnit networkAdUnit = (NetworkAdUnit) obj;
                // Any kind other than 0 or 1 lands here, and the target must be a NetworkAdUnit.
                // Its getId() value sits between the two fixed parts of the message.
                return Texts.concat("Fail to load interstitial (Can't find reserved GAMAd by network ad unit id - ",
                        networkAdUnit.getId(), ")");
        }
    }

    @Override
    public void invoke(Object obj) {
        // Passes the holder's config field to the ResponseCallback given as the argument.
        AdConfigHolder adConfig = (AdConfigHolder) this.target;
        ((ListenerRegistry.ResponseCallback) obj).onConfigUpdated(adConfig.config);
    }
}
