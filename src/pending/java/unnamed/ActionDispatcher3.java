/*
 * Packs a type tag and one stored object into a single callback that can serve as a provider, a
 * task continuation or a listener event. Each interface method casts the stored object to the type
 * that method needs, so the caller must pair the tag with a matching object or a
 * ClassCastException follows.
 */
package unnamed;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import io.bidmachine.AdResponse;
import io.bidmachine.NetworkAdUnit;

import java.util.concurrent.Callable;

public final class ActionDispatcher3 implements Provider3, Continuation, ListenerRegistry.ListenerCallback, ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    public final Object event;
    public final int type;

    public ActionDispatcher3(Object obj, int i) {
        this.type = i;
        this.event = obj;
    }

    @Override
    public Object get() {
        int type = this.type;
        Object value = this.event;
        // Tag 0 asks AdResponse for its value; every other tag treats the object as a network ad
        // unit and returns a banner failure message naming its id.
        switch (type) {
            case 0:
                return AdResponse.f((AdResponse) value);
            default:
                return StringFormatter2.concat("Fail to load banner (Can't find reserved ad by network ad unit id - ", ((NetworkAdUnit) value).getId(), ")");
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int type = this.type;
        Object value = this.event;
        // Tag 2 hands the stored AdUnitList to the response callback; every other tag applies the
        // stored player state to the player listener.
        switch (type) {
            case 2:
                AdUnitList adUnitList = (AdUnitList) value;
                ((ResponseRegistry.ResponseCallback) obj).onResponse(adUnitList);
                return;
            default:
                SimpleBasePlayer.v((SimpleBasePlayer.State) value, (Player.Listener) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Ignores the tag: the stored object must be a Callable, passed together with the finished
        // task to CrashlyticsWorker.f.
        return CrashlyticsWorker.f((Callable) this.event, task);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Also ignores the tag and treats the stored object as the player itself.
        SimpleBasePlayer.s((SimpleBasePlayer) this.event, (Player.Listener) obj, flagSet);
    }
}
