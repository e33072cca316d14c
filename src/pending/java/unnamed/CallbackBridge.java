/*
 * Adapts one stored target object to four callback interfaces. Three of the methods cast the
 * target to the type they need and forward it to a static helper, while get builds a message
 * instead. Only a method that matches the target's actual type can run without a
 * ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.ironsource.Jc;

import io.bidmachine.protobuf.sdk.MetricRequirement;

public final class CallbackBridge implements MaterialShapeDrawable.OnCornerSizeChangeListener, Provider3, ListenerSet.Event, Jc {

    public final Object target;

    public CallbackBridge(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(boolean z) {
        com.ironsource.o9.b((com.ironsource.o9) this.target, z);
    }

    @Override
    public Object get() {
        // Builds the text from the name of the MetricRequirement's metric case; for example, a
        // case named FOO gives a message starting with "Unsupported Metric - FOO".
        return "Unsupported Metric - " + ((MetricRequirement) this.target).getMetricCase().name() + ", it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric";
    }

    @Override
    public void invoke(Object obj) {
        SimpleBasePlayer.k((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
    }

    @Override
    public void onCornerSizeChange(float f) {
        MaterialButton.b((MaterialButton) this.target, f);
    }
}
