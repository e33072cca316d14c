/*
 * One class implements several single-method callback interfaces, each method casting the captured
 * target to the type its call needs. Only get reads kind; the other methods ignore it. An instance
 * is therefore meaningful only through the interface it was created for, and a target of another
 * type throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.protobuf.rendering.Rendering;

import java.util.concurrent.Callable;

public final class TaggedDispatcher implements Provider3, Continuation, Transformer, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ListenerSet.Event {
    /**
     * Read only by get: 0 selects the scale-type message, and any other value selects the rewarded
     * load-failure message.
     */
    public final int kind;
    public final Object target;

    public TaggedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The Transformer entry point passes the captured logger and the session event to a static
     * EventGDTLogger call.
     */
    @Override
    public Object apply(Object object) {
        return EventGDTLogger.a((EventGDTLogger)this.target, (SessionEvent)object);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The adaptive track-selection entry point passes the captured factory and the definition
        // to a static RandomTrackSelection.Factory call.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)this.target, definition);
    }

    @Override
    public Object get() {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            default: {
                // The network ad unit's id sits between the fixed prefix and the closing
                // parenthesis.
                return StringFormatter2.join("Fail to load rewarded (Can't find reserved GAMAd by network ad unit id - ", ((NetworkAdUnit)object).getId(), ")");
            }
            case 0: {
                // Uses the enum constant's name, so a constant named X gives "Unsupported
                // ScaleType - X".
                return "Unsupported ScaleType - " + ((Rendering.Image.ScaleType)object).name();
            }
        }
    }

    @Override
    public void invoke(Object object) {
        // A ListenerSet event that passes the captured player state and each listener it is
        // invoked for to a static SimpleBasePlayer call.
        SimpleBasePlayer.f0((SimpleBasePlayer.State)this.target, (Player.Listener)object);
    }

    @Override
    public Object then(Task task) {
        // A Task continuation that hands the captured Callable and the finished task to a static
        // CrashlyticsWorker call.
        return CrashlyticsWorker.b((Callable)this.target, task);
    }
}
