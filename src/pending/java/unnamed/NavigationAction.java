/*
 * Coroutine body that moves a presenter's web view back in history for kind 0, or forward for any
 * other kind. create and invoke both build a new instance with the same presenter, mapping kind to
 * 0 or 1. invoke runs that instance's body at once with Unit. The body never suspends: it rethrows
 * a failed prior result, does nothing if the presenter has no container, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NavigationAction extends SuspendLambda implements Function2 {
    public final int kind;
    public final WebViewPresenter host;

    public NavigationAction(WebViewPresenter webViewPresenter, ContinuationCallback continuationCallback, int kind) {
        super(2, continuationCallback);
        this.kind = kind;
        this.host = webViewPresenter;
    }

    /**
     * Ignores object; the new instance copies the presenter and maps any non-zero kind to 1.
     */
    @Override
    public final ContinuationCallback create(Object object, ContinuationCallback continuationCallback) {
        ContinuationCallback continuationCallback2;
        int kind = this.kind;
        WebViewPresenter presenter = this.host;
        switch (kind) {
            case 0: {
                continuationCallback2 = new NavigationAction(presenter, continuationCallback, 0);
                break;
            }
            default: {
                continuationCallback2 = new NavigationAction(presenter, continuationCallback, 1);
            }
        }
        return continuationCallback2;
    }

    /**
     * The new instance's body runs directly with Unit, so the return value is Unit for both kinds.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Object object3;
        int kind = this.kind;
        WebViewPresenter presenter = this.host;
        CoroutineScope scope = (CoroutineScope) object;
        ContinuationCallback continuation = (ContinuationCallback) object2;
        switch (kind) {
            case 0: {
                object3 = new NavigationAction(presenter, continuation, 0).invokeSuspend(Unit.INSTANCE);
                break;
            }
            default: {
                object3 = new NavigationAction(presenter, continuation, 1).invokeSuspend(Unit.INSTANCE);
            }
        }
        return object3;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2;
        WebViewContainer container;
        int kind = this.kind;
        WebViewPresenter presenter = this.host;
        switch (kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Throws if the incoming result holds a failure, before any navigation happens.
                ResultKt.throwOnFailure(object);
                container = presenter.host;
                // With no container there is no web view to move, so the call has no effect.
                if (container != null) {
                    container.webView.goBack();
                }
                object2 = Unit.INSTANCE;
                break;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                container = presenter.host;
                if (container != null) {
                    container.webView.goForward();
                }
                object2 = Unit.INSTANCE;
            }
        }
        return object2;
    }
}
