/*
 * Holds one object and implements four callback interfaces, each method casting that object to the
 * type it needs. An instance is therefore usable only through the interface that matches what it
 * was built with; any other method throws ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import io.bidmachine.protobuf.rendering.Rendering;

public final class WrappedCallback implements Provider3, Continuation, SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final Object value;

    @Override
    public Object get() {
        // For an orientation constant named X, this returns "Unsupported Orientation - X".
        return "Unsupported Orientation - " + ((Rendering.Orientation) this.value).name();
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The stored value is the player state, and the argument is the listener being notified.
        SimpleBasePlayer.p((SimpleBasePlayer.State) this.value, (Player.Listener) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return CrashlyticsWorker.d((Runnable) this.value, task);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        return Uploader.c((Uploader) this.value);
    }

    public WrappedCallback(Object obj) {
        this.value = obj;
    }
}
