/*
 * Turns a View click into a call to one of three static handlers, choosing by the integer fixed at
 * construction and casting the stored target to that handler's type.
 */
package unnamed;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.widget.X3MToolbar;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

public final class ClickDispatcher7 implements View.OnClickListener {
    public final int listenerType;
    public final Object target;

    /**
     * Arguments come target first, then selector, the reverse of the field order.
     */
    public ClickDispatcher7(Object onTouchResponder, int id) {
        this.listenerType = id;
        this.target = onTouchResponder;
    }

    @Override
    public final void onClick(View view) {
        switch (listenerType) {
            case 0:
                MoreOfferContainerView.c((MoreOfferContainerView) this.target, view);
                return;
            case 1:
                TVPreferencesDialogActivity.q((TVPreferencesDialogActivity) target, view);
                return;
            // Any selector other than 0 or 1, negative ones included, lands here.
            default:
                X3MToolbar.a((X3MToolbar.Button) target, view);
                return;
        }
    }
}
