/*
 * One object serves several callback interfaces, and each method casts target to the type it needs
 * before delegating. get and invoke branch on kind, while describeFailure, onApplyWindowInsets and
 * a ignore it. A caller must therefore pair the target with the interface the object is used
 * through, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;

import kotlin.jvm.functions.Function0;

// kind selects which callback body runs against target
public final class ConfigurableCallback implements LogMessageSupplier, ListenerHost.ListenerAction, OnApplyWindowInsetsListener,
        ListenerSet.Event, Logger2.FailureReporter, com.vungle.ads.internal.ui.view.b {
    public final int kind;
    public final Object target;

    /**
     * Fixes kind at 1, the invoke branch that forwards eventInfo to each AnalyticsHost listener.
     */
    public ConfigurableCallback(AnalyticsHost.AnalyticsBuilder analyticsBuilder, EventInfo eventInfo) {
        this.kind = 1;
        this.target = eventInfo;
    }

    public ConfigurableCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public String describeFailure() {
        // Requires target to be a RenderingTask; the message names its request.
        return "startRenderingTask failed on " + ((RenderingTask) this.target).request.name;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the target AdResponse to a static helper and returns that helper's
                // result.
                return AdResponseAdProcessCallback.a((AdResponse) this.target);
            case 4:
                // Kind 4 evaluates the target Function0 on each call, so the message is built only
                // when asked for; a non-String result throws ClassCastException.
                return (String) ((Function0) this.target).invoke();
            default:
                // Any other kind embeds target's string form, e.g. target 42 gives "Dispatching
                // tracking fail to server - 42".
                return "Dispatching tracking fail to server - " + this.target;
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            // Kind 1 delivers the stored event to the listener passed as obj.
            case 1:
                EventInfo eventInfo = (EventInfo) this.target;
                ((AnalyticsHost) obj).onEvent(eventInfo);
                int code = eventInfo.code;
                return;
            default:
                // Every other kind hands the stored player State and the listener to
                // SimpleBasePlayer.w.
                SimpleBasePlayer.w((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        // Target must be the SearchView whose insets are being applied.
        return SearchView.h((SearchView) this.target, view, compat);
    }

    @Override
    public void a(float f, float f1) {
        // Forwards both floats unchanged to the static helper, with target as the receiver.
        com.vungle.ads.internal.ui.view.m.a((com.vungle.ads.internal.ui.view.m) this.target, f, f1);
    }
}
