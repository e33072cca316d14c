/*
 * One object that serves as an activity result callback, a Provider3 and a player listener event,
 * with value holding whatever the called method needs. onActivityResult treats value as a
 * Function1 and invoke treats it as a SimpleBasePlayer.State. get gives it a meaning chosen by
 * kind.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.UrlProvider;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher2 implements ActivityResultCallback, Provider3, ListenerSet.Event {

    public final Object value;
    /**
     * Only get() reads this field; the other two methods ignore it.
     */
    public final int kind;

    public CallbackDispatcher2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResultCallerKt.a(obj, (Function1) this.value);
    }

    @Override
    public final Object get() {
        // Kind 1 expects an AdResponse, kind 2 a ContextProvider, and any other kind a String; any
        // mismatch throws ClassCastException.
        return switch (this.kind) {
            case 1 -> AdResponseAdProcessCallback.g((AdResponse) this.value);
            case 2 -> {
                // Kind 2 passes the resolver's result for the application context to createAdapter
                // and returns the adapter it builds.
                Context applicationContext = ((ContextProvider) this.value).getApplicationContext();
                AtomicBoolean atomicBoolean = AdRendererFactory.initialized;
                yield AdRendererFactory.createAdapter(AdaptiveRenderingResolver.resolve(applicationContext));
            }
            default -> UrlProvider.a((String) this.value);
        };
    }

    @Override
    public final void invoke(Object listener) {
        SimpleBasePlayer.I((SimpleBasePlayer.State)this.value, (Player.Listener) listener);
    }
}
