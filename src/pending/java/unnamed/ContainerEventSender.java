/*
 * Presentable that reports container changes to a ViewModelBridge as named events with small maps.
 * Visibility, size and parent-view changes each become one sendEvent call, and destroy detaches
 * the presenter from the bridge. getIdentifier and attachView throw on every call.
 */
package unnamed;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ContainerEventSender implements Presentable {
    public final ViewModelBridge bridge;

    public ContainerEventSender(ViewModelBridge viewModelBridge) {
        this.bridge = viewModelBridge;
    }

    @Override
    public final String getIdentifier() {
        // throw null raises a NullPointerException.
        throw null;
    }

    @Override
    public final void attachView(Object obj) {
        throw null;
    }

    public final void notifyVisibilityChanged(int visibility) {
        // Visibility 0 (View.VISIBLE) maps to visible=true; any other value, such as 8 for GONE,
        // maps to false.
        Map map = MapsKt.mapOf(TuplesKt.to("visible", visibility == 0));
        this.bridge.sendEvent("containerVisibleChange", map);
    }

    @Override
    public final void destroy() {
        this.bridge.detachPresenter();
    }

    public final void notifySizeChanged(float width, float height) {
        // Width and height are boxed Floats under the keys "width" and "height".
        Map map = kotlin.collections.b.d(TuplesKt.to("width", width), TuplesKt.to("height", height));
        this.bridge.sendEvent("containerSizeChange", map);
    }

    public final void notifyParentViewChanged(boolean parentView) {
        Map map = MapsKt.mapOf(TuplesKt.to("parentView", parentView));
        this.bridge.sendEvent("onParentViewChangeEvent", map);
    }
}
