/*
 * Shared adapter that implements several unrelated callback interfaces around one target object.
 * Each interface method casts target to the type that method expects and forwards to a static
 * helper. Only get reads kind; the other methods ignore it. A caller must therefore pair the
 * target's real type with the interface it invokes, or the cast fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import io.bidmachine.NetworkAdUnit;

import java.util.concurrent.Callable;

public final class CallbackAdapter5 implements AccessibilityViewCommand, Continuation, Provider3, ListenerSet.Event, com.ironsource.e7 {

    /**
     * Selects the message built by get; no other method reads it.
     */
    public final int kind;

    public final Object target;

    public CallbackAdapter5(Object obj, int i7) {
        this.kind = i7;
        this.target = obj;
    }

    @Override
    public void a(com.ironsource.a7 item) {
        com.ironsource.sdk.controller.v.f((com.ironsource.sdk.controller.v) this.target, item);
    }

    @Override
    public Object get() {
        Object obj = this.target;
        // Kind 2 treats target as a NetworkAdUnit; every other kind treats it as a
        // VersionMilestone.
        switch (this.kind) {
            case 2:
                return StringFormatter2.concat("Fail to load banner (Can't find reserved GAMAd by network ad unit id - ", ((NetworkAdUnit) obj).getId(), ")");
            default:
                // Relies on VersionMilestone's toString for the text after the newline.
                return "New session, milestone updated:\n" + ((VersionMilestone) obj);
        }
    }

    @Override
    public void invoke(Object obj) {
        SimpleBasePlayer.R((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public Object then(Task task) {
        return CrashlyticsWorker.g((Callable) this.target, task);
    }
}
