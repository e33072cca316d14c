/*
 * Runs as a coroutine body that reports a closed ad to the placement's show listener and then
 * clears the shared active-ad fields. It looks up the placement by the stored name through the
 * presentation controller and calls onAdClosed only when a listener is registered. The three
 * static fields are reset whether or not a listener was found.
 */
package unnamed;

import com.hyprmx.android.sdk.placement.HyprMXShowListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowClosedCoroutine extends SuspendLambda implements Function2 {

    public final PresentationController presentationController;
    public final String placementName;

    public ShowClosedCoroutine(PresentationController presentationController, String str, ContinuationCallback completion) {
        super(2, completion);
        this.presentationController = presentationController;
        this.placementName = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowClosedCoroutine) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback completion) {
        return new ShowClosedCoroutine(this.presentationController, this.placementName, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        // Requires getPlacement to return a placement for this name, because the listener is read
        // from it directly.
        PlacementImpl placementImpl = this.presentationController.controller.getPlacement(this.placementName);
        HyprMXShowListener hyprMXShowListener = placementImpl.showListener;
        if (hyprMXShowListener != null) {
            // The same fixed false argument is passed for every close reported through this
            // coroutine.
            hyprMXShowListener.onAdClosed(placementImpl, false);
        }
        // All three shared fields are cleared together, leaving no active ad recorded.
        JsonUtils3.activeAdState = null;
        JsonUtils3.activeAdHandler = null;
        JsonUtils3.activeAdContext = null;
        return Unit.INSTANCE;
    }
}
