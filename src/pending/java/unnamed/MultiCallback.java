/*
 * One callback object that implements several callback interfaces, each forwarding its argument
 * together with a stored target. The kind chooses a branch only in get and invoke. apply,
 * onActivityResult and onComplete ignore it and always cast the target to one fixed type. So the
 * kind a caller picks must match both the interface in use and the target's type, or the casts
 * fail at runtime.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;

import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.rendering.Rendering;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import org.json.JSONArray;

public final class MultiCallback implements Provider3, ListenerSet.Event, ListenerHolder.ListenerCallback, OnCompleteListener, Function, ActivityResultCallback {

    public final int kind;
    public final Object target;

    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Casts the argument to a JSONArray and passes it with the target to a static method of the
     * target's class, returning that method's result unchanged.
     */
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.s((com.applovin.impl.sdk.ad.b) this.target, (JSONArray) obj);
    }

    public final Object get() {
        // Kind 0 builds a message from the orientation enum's constant name, so a constant named X
        // gives "Unsupported Orientation - X". Every other kind builds a message from a field of
        // the video player activity target.
        switch (this.kind) {
            case 0:
                Rendering.Orientation orientation = (Rendering.Orientation) this.target;
                return "Unsupported Orientation - " + orientation.name();
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                VideoPlayerActivity.a_2 companion = VideoPlayerActivity.f;
                return "VideoPlayerActivity started, position: " + videoPlayerActivity.c;
        }
    }

    public final void invoke(Object obj) {
        // Kind 1 passes the event time and an analytics listener to a static collector method.
        // Kind 2 hands the holder's current config to the callback's onConfigUpdated. Every other
        // kind, 0 included, passes the player state and a player listener to a static player
        // method.
        switch (this.kind) {
            case 1:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
                return;
            case 2:
                AdConfigHolder adConfigHolder = (AdConfigHolder) this.target;
                ((ListenerRegistry.ResponseCallback) obj).onConfigUpdated(adConfigHolder.config);
                return;
            default:
                SimpleBasePlayer.V((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
                return;
        }
    }

    public final void onActivityResult(Object obj) {
        // Passes the MRAID activity target and the activity result to a static method of that
        // activity class.
        MraidActivity.a((MraidActivity) this.target, (ActivityResult) obj);
    }

    public final void onComplete(Task task) {
        // Passes the stored deferred and the finished task to a static helper in the coroutine
        // tasks library.
        TasksKt.b((CompletableDeferred) this.target, task);
    }
}
