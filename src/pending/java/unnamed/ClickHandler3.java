/*
 * A single click-listener class serves three handlers. The type code given at construction picks
 * which one receives the click and the clicked view.
 */
package unnamed;

import android.view.View;

import com.tapjoy.TJSplitWebView;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositorySectionCardView;
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;

import kotlin.jvm.functions.Function0;

public final class ClickHandler3 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((TJSplitWebView) obj).c(view);
                return;
            case 1:
                // For type 1 the target must be a Function0, which is passed together with the
                // view.
                AdRepositorySectionCardView.c((Function0) obj, view);
                return;
            // Any type other than 0 and 1 lands here. The target must then be a
            // DebuggingSuiteActivity, or the cast throws ClassCastException.
            default:
                DebuggingSuiteActivity.d((DebuggingSuiteActivity) obj, view);
                return;
        }
    }
}
