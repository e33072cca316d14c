/*
 * Coroutine body that stores a distributor id in the HyprMX internal shared preferences file under
 * the distributor_id key. It reaches a Context through the controller's nested fields, saves with
 * apply and returns Unit without suspending. create and invoke each copy the captured controller
 * and id onto a new continuation.
 */
package unnamed;

import android.content.SharedPreferences;

import com.hyprmx.android.sdk.core.HyprMXController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HyprMxDistributorStore extends SuspendLambda implements Function2 {
    public final HyprMXController controller;
    public final String distributorId;

    public HyprMxDistributorStore(HyprMXController hyprMXController, String str, Continuation continuation) {
        super(2, continuation);
        this.controller = hyprMXController;
        this.distributorId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HyprMxDistributorStore(this.controller, this.distributorId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new HyprMxDistributorStore(this.controller, this.distributorId, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Mode 0 opens the preferences file private to the app.
        SharedPreferences sharedPreferences = this.controller.b.b.getSharedPreferences("hyprmx_prefs_internal", 0);
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putString("distributor_id", this.distributorId);
        // apply updates the in-memory copy at once and writes to disk in the background, so the
        // coroutine does not wait on file I/O.
        editorEdit.apply();
        return Unit.INSTANCE;
    }
}
