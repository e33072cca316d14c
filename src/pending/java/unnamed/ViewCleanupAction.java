/*
 * Function0 that removes the weakly held view if it is still reachable, then runs the SafeInvoker
 * callback and returns Unit.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewCleanupAction extends FunctionBase implements Function0 {
    public final SafeInvoker onDetached;
    public final WeakReference viewRef;

    public ViewCleanupAction(WeakReference weakReference, SafeInvoker safeInvoker) {
        super(0);
        this.viewRef = weakReference;
        this.onDetached = safeInvoker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The view may already have been garbage collected. The callback still runs in that case,
        // so the follow-up action is not skipped.
        View view = (View) this.viewRef.get();
        if (view != null) {
            ViewRemover.remove(view);
        }
        this.onDetached.invoke();
        return Unit.INSTANCE;
    }
}
