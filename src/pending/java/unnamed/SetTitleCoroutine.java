/*
 * Coroutine body that logs a title change, clears the presenter's closed flag and, when an
 * activity is attached, writes the title into its title view. create and invoke each build a fresh
 * instance with the same presenter and title, and invoke then runs it at once with Unit. The body
 * has no suspension point, so it returns Unit unless it throws.
 */
package unnamed;

import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetTitleCoroutine extends SuspendLambda implements Function2 {
    public final String title;
    public final BrowserPresenter presenter;

    public SetTitleCoroutine(BrowserPresenter presenter, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.title = str;
        this.presenter = presenter;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        String title = this.title;
        return new SetTitleCoroutine(presenter, title, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        String title = this.title;
        return new SetTitleCoroutine(presenter, title, (Continuation2) value1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before any state changes.
        ResultKt.throwOnFailure(value);
        String title = this.title;
        HyprMXLog.d("HyprMXBrowserPresenter", "Updating title to (" + title + ")");
        BrowserPresenter presenter = this.presenter;
        // closed is cleared even when no activity is attached.
        presenter.closed = false;
        HyprMXBrowserActivity activity = presenter.activity;
        // With no activity, only the log line and the flag change take effect.
        if (activity != null) {
            // The title and the activity's binding are null-checked here and throw
            // NullPointerException if missing.
            title.getClass();
            BrowserBinding browserBinding = activity.q;
            browserBinding.getClass();
            ((BrowserViewBinding) browserBinding.binding).titleView.setText(title);
        }
        return Unit.INSTANCE;
    }
}
