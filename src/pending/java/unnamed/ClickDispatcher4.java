/*
 * Routes a click to one of three handlers chosen by clickId at construction: 0 to
 * ComponentInduceClickView.a, 1 to ClickAction.invoke, and any other value to
 * PrivacySettingsActivity.a. The stored object must be of the type its clickId expects, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.view.PrivacySettingsActivity;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final int clickId;
    public final Object view;

    public ClickDispatcher4(Object view, int i) {
        this.clickId = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickId;
        Object obj = this.view;
        switch (i) {
            case 0:
                ComponentInduceClickView.a((ComponentInduceClickView) obj, view);
                return;
            case 1:
                ((ClickAction) obj).invoke();
                return;
            default:
                PrivacySettingsActivity.a((PrivacySettingsActivity) obj, view);
                return;
        }
    }
}
