/*
 * Two-argument suspend lambda with two behaviours, selected by kind. Kind 0 dispatches a
 * hyprDevicePowerState DOM event carrying the value into a web view. Any other kind opens the
 * value in the platform browser through a view controller and then calls n.d(). invoke builds a
 * fresh copy through create with the new continuation and runs its body at once with Unit. Both
 * branches return Unit, so the body never suspends.
 */
package unnamed;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HyprViewEventCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final Object receiver;
    public final String value;

    /**
     * The receiver must match kind, a WebViewContainer for 0 and a HyprMXBaseViewController
     * otherwise, because create and invokeSuspend cast it that way.
     */
    public HyprViewEventCoroutine(Object receiver, String value, ContinuationCallback continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.kind;
        String str = this.value;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                // Rethrows if the resumed result is a failure, before any script runs.
                ResultKt.throwOnFailure(result);
                WebViewContainer container = (WebViewContainer) obj;
                {
                    // For the value charging, the script becomes window.dispatchEvent(new
                    // CustomEvent('hyprDevicePowerState', { detail: 'charging' }));.
                    String js = "window.dispatchEvent(new CustomEvent('hyprDevicePowerState', { detail: '" + str + "' }));";
                    // No result callback is given, so whatever the script returns is dropped.
                    container.webView.evaluateJavascript(js, null);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                HyprMXBaseViewController hyprMXBaseViewController = (HyprMXBaseViewController) obj;
                // The browser is opened with the value before n.d() is called.
                hyprMXBaseViewController.m.showPlatformBrowser(str);
                hyprMXBaseViewController.n.d();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // Both branches are identical; create is what picks the receiver type by kind.
        int i = this.kind;

        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // create ignores p1 and uses only the continuation p2, so the receiver and value
                // always come from this instance.
                return ((HyprViewEventCoroutine) create(p1, (ContinuationCallback) p2)).invokeSuspend(unit);
            default:
                return ((HyprViewEventCoroutine) create(p1, (ContinuationCallback) p2)).invokeSuspend(unit);
        }
    }

    @Override
    public final ContinuationCallback create(Object p1, ContinuationCallback p2)
    {
        switch (this.kind) {
            case 0:
                // A new instance per call gives each run its own continuation, while keeping the
                // same receiver, value and kind.
                return new HyprViewEventCoroutine((WebViewContainer) this.receiver, this.value, p2, 0);
            default:
                return new HyprViewEventCoroutine((HyprMXBaseViewController) this.receiver, this.value, p2, 1);
        }
    }
}
