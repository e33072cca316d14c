/*
 * Coroutine block that runs one script string in the web view of a WebViewPresenter's host. invoke
 * and create each build a fresh instance bound to the given continuation, and invoke then runs the
 * body at once with Unit. The body returns Unit directly and never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EvaluateJavascriptCoroutine extends SuspendingBlock implements Function2 {
    public final String coroutine;
    public final WebViewPresenter webViewHolder;

    public EvaluateJavascriptCoroutine(WebViewPresenter webViewHolder, String str, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.webViewHolder = webViewHolder;
        this.coroutine = str;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new EvaluateJavascriptCoroutine(this.webViewHolder, this.coroutine, continuationCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ContinuationCallback continuationCallback = (ContinuationCallback) obj2;
        return new EvaluateJavascriptCoroutine(this.webViewHolder, this.coroutine, continuationCallback).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // The resumed value is checked before the host is read, so the script does not run when
        // this call throws.
        ResultChecks.throwOnFailure(obj);
        WebViewContainer web_view_holder = this.webViewHolder.host;
        // A null host skips the script but still returns Unit; with a null callback, the script's
        // result is discarded.
        if (web_view_holder != null) {
            web_view_holder.webView.evaluateJavascript(this.coroutine, null);
        }
        return Unit.INSTANCE;
    }
}
