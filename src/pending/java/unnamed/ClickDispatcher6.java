/*
 * Routes clicks from one listener class by kind: 0 passes the target as a SearchView, together
 * with the clicked view, to SearchView.a, and any other kind passes it as a DebuggingSuiteActivity
 * to DebuggingSuiteActivity.h. The target's type must match its kind or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;

public final class ClickDispatcher6 implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ClickDispatcher6(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchView.a((SearchView) this.target, view);
                return;
            default:
                DebuggingSuiteActivity.h((DebuggingSuiteActivity) this.target, view);
                return;
        }
    }
}
