/*
 * Coroutine body that runs one of four short actions selected by kind, using an argument and a
 * target captured at construction. create and invoke build a fresh instance with the same kind and
 * values bound to the given continuation, then invokeSuspend performs the action once and returns
 * Unit without suspending. Kind 0 reports an expired placement, kind 1 delivers a value or a
 * completion, kind 2 checks an endpoint URL, and any other kind opens a URL for a browser ad.
 */
package unnamed;

import android.content.Context;
import android.webkit.URLUtil;

import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.placement.HyprMXPlacementExpiryListener;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendTask extends SuspendLambda implements Function2 {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * Used by kinds 0 and 1, where the argument comes first and the target second.
     */
    public SuspendTask(Object argument, Object target, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // The new instance keeps this kind and values, so the same task can be started again with
        // another continuation; any kind above 2 takes the default and treats the target as a
        // BrowserAdController.
        switch (this.kind) {
            case 0:
                return new SuspendTask((String) this.argument, (PlacementCoordinator) this.target, continuation, 0);
            case 1:
                Object callbacks = this.target;
                return new SuspendTask(this.argument, (PlacementCallbacks) callbacks, continuation, 1);
            case 2:
                Object controller = this.target;
                return new SuspendTask((HyprMXController) controller, (String) this.argument, continuation, 2);
            default:
                Object adController = this.target;
                return new SuspendTask((BrowserAdController) adController, (String) this.argument, continuation, 3);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Kind 1 goes through create while the others build the same fresh instance directly;
        // either way the body runs on a new object, and the scope is used only in the kind 1 cast.
        switch (this.kind) {
            case 0:
                return new SuspendTask((String) this.argument, (PlacementCoordinator) this.target, (Continuation2) completion, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTask) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                Object controller = this.target;
                return new SuspendTask((HyprMXController) controller, (String) this.argument, (Continuation2) completion, 2).invokeSuspend(Unit.INSTANCE);
            default:
                Object adController = this.target;
                return new SuspendTask((BrowserAdController) adController, (String) this.argument, (Continuation2) completion, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.b(result);
                // For example, the name "rewarded" logs "onAdExpired - rewarded", then its
                // placement is looked up or created and its expiry listener, when set, is
                // notified.
                String placementName = (String) this.argument;
                HyprMXLog.d("PlacementController", "onAdExpired - " + placementName);
                PlacementImpl placement = ((PlacementCoordinator) this.target).getOrCreatePlacement(placementName);
                HyprMXPlacementExpiryListener hyprMXPlacementExpiryListener = placement.expiryListener;
                if (hyprMXPlacementExpiryListener != null) {
                    hyprMXPlacementExpiryListener.onAdExpired(placement);
                }
                return Unit.INSTANCE;
            case 1:
                PlacementCallbacks placementCallbacks = (PlacementCallbacks) this.target;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.b(result);
                Object value = this.argument;
                Unit unit;
                // Exactly one callback fires: a non-null argument such as "abc" goes to
                // valueCallback, while null leaves unit null and triggers completionCallback
                // instead.
                if (value != null) {
                    placementCallbacks.valueCallback.invoke(value);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    placementCallbacks.completionCallback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.b(result);
                Object controller = this.target;
                ErrorReporter errorReporter = ((HyprMXController) controller).b.m;
                String endpoint = (String) this.argument;
                // Both calls throw NullPointerException on a null reporter or endpoint, so the URL
                // check never sees null.
                errorReporter.getClass();
                endpoint.getClass();
                // An endpoint such as "abc" fails Android's URL check and is reported as "Invalid
                // Endpoint: abc" with the codes 9 and 4; a valid URL reports nothing.
                if (!URLUtil.isValidUrl(endpoint)) {
                    String message = "Invalid Endpoint: ".concat(endpoint);
                    errorReporter.delegate.report(9, 4, message);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.b(result);
                BrowserAdController browserAdController = (BrowserAdController) this.target;
                Context context = browserAdController.context;
                // onUrlOpened is called only when a context exists, the URL opens, and both the
                // banner holder and its controller's listener are set; every other path returns
                // Unit silently.
                if (context != null) {
                    String url = (String) this.argument;
                    if (JsonUtils3.openUrl(context, url)) {
                        BiddingBridge biddingBridge = browserAdController.bannerHolder;
                        if (biddingBridge == null) {
                            return Unit.INSTANCE;
                        }
                        IAdListener iAdListener = ((HyprMXOverlayAdapter) biddingBridge.controller).listener;
                        if (iAdListener == null) {
                            return Unit.INSTANCE;
                        }
                        iAdListener.onUrlOpened();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Unlike the constructor above, the first parameter becomes target and the second becomes
     * argument; kinds 2 and 3 read target as their controller and argument as the URL string.
     */
    public SuspendTask(CoroutineScope scope, String argument, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = scope;
        this.argument = argument;
    }
}
