/*
 * Forwards each ad lifecycle event of AdRequestData to an AdProcessCallback, mostly under a
 * different method name, such as onShown to processShown or onLoadFail to processLoadFail. Some
 * methods reject a null argument before forwarding, so that failure surfaces here instead of
 * inside the callback.
 */
package unnamed;

import io.bidmachine.AdProcessCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class AdProcessCallbackAdapter implements AdRequestData {

    /**
     * Typed as Object so the String constructor can also fill it; every forwarding method casts it
     * to AdProcessCallback.
     */
    public final Object callback;

    public AdProcessCallbackAdapter(AdProcessCallback callback) {
        // Rejects a null callback at construction, so the forwarding casts never see null from
        // this constructor.
        this.callback = Objects.requireNonNull(callback);
    }

    @Override
    public void onExpired() {
        ((AdProcessCallback) callback).processExpired();
    }

    @Override
    public void onClicked(ComponentInfo componentInfo, AdAssets assets) {
        ((AdProcessCallback) callback).processClicked(componentInfo, assets);
    }

    @Override
    public void onNetworkViewabilityEvent(BillableAction action, AdError2 adError) {
        // Only the action is checked; adError goes to the callback as given.
        Objects.requireNonNull(action);
        ((AdProcessCallback) callback).onNetworkViewabilityEvent(action, adError);
    }

    @Override
    public void onShowFail(AdError2 adError) {
        ((AdProcessCallback) callback).processShowFail(adError);
    }

    @Override
    public void onShown() {
        ((AdProcessCallback) callback).processShown();
    }

    @Override
    public void onBrokenCreative(HashMap metadata) {
        ((AdProcessCallback) callback).onBrokenCreativeEvent(metadata);
    }

    @Override
    public void onLoadFail(AdError2 adError) {
        Objects.requireNonNull(adError);
        ((AdProcessCallback) callback).processLoadFail(adError);
    }

    @Override
    public void onEngagedClick(Map events) {
        Objects.requireNonNull(events);
        ((AdProcessCallback) callback).onEngagedClick(events);
    }

    @Override
    public void setVisibilitySource(VisibilitySource visibilitySource) {
        ((AdProcessCallback) callback).setVisibilitySource(visibilitySource);
    }

    public AdProcessCallbackAdapter(String callback) {
        this.callback = callback;
    }
}
