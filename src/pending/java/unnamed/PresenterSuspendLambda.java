/*
 * Coroutine body with two branches chosen by kind. Kind 0 treats the stored scope as a
 * PresentationController and launches the no-offers activity. Kind 1 treats it as a
 * WebViewPresenter and answers a pending file-chooser callback with the given data. create and
 * invoke rebuild a fresh instance carrying the same kind, receiver and data with the new
 * continuation, and invoke runs its body at once with Unit. Every run returns Unit without
 * suspending.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class PresenterSuspendLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final CoroutineScope scope;
    public final String data;

    public PresenterSuspendLambda(CoroutineScope coroutineScope, String str, ContinuationCallback continuationCallback, int i) {
        super(2, continuationCallback);
        this.kind = i;
        this.scope = coroutineScope;
        this.data = str;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        switch (this.kind) {
            case 0:
                return new PresenterSuspendLambda((PresentationController) this.scope, this.data, continuationCallback, 0);
            default:
                return new PresenterSuspendLambda((WebViewPresenter) this.scope, this.data, continuationCallback, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return new PresenterSuspendLambda((PresentationController) this.scope, this.data, (ContinuationCallback) obj2, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new PresenterSuspendLambda((WebViewPresenter) this.scope, this.data, (ContinuationCallback) obj2, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result passed in on resumption is rethrown here before any work is
                // done.
                ResultKt.throwOnFailure(obj);
                PresentationController presentationController = (PresentationController) this.scope;
                Context context = presentationController.context;
                Intent intent = new Intent(context, HyprMXNoOffersActivity.class);
                intent.setFlags(268435456);
                // The data string is parsed into UI components, and the presenter built from them
                // is stored in the static JsonUtils3.current before startActivity is called.
                JsonUtils3.current = presentationController.presenter.create(presentationController, UiComponentsParser.parseUiComponents(this.data));
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                WebViewPresenter webViewPresenter = (WebViewPresenter) this.scope;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // When StringsKt.L(data) holds, this branch logs and passes null to the callback
                // instead of a Uri array.
                if (StringsKt.L(this.data)) {
                    HyprMXLog.d("HyprMXWebViewPresenter", "Image capture returned with empty path.");
                    ValueCallback<Uri[]> valueCallback = webViewPresenter.fileChooserCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                } else {
                    ValueCallback<Uri[]> valueCallback2 = webViewPresenter.fileChooserCallback;
                    if (valueCallback2 != null) {
                        String str = this.data;
                        // Otherwise the data is parsed as one Uri and sent as a one-element array.
                        Uri parse = Uri.parse(str);
                        parse.getClass();
                        valueCallback2.onReceiveValue(new Uri[]{parse});
                    }
                }
                // The callback is cleared on both paths, so a later run finds it null and calls
                // nothing. A null callback is simply skipped.
                webViewPresenter.fileChooserCallback = null;
                return Unit.INSTANCE;
        }
    }
}
