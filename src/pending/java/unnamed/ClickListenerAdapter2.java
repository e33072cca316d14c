/*
 * Uses one click-listener class for three handlers. The kind stored at construction picks which
 * static method receives the stored target and the clicked view. The target must match the type
 * that kind's branch casts to.
 */
package unnamed;

import android.view.View;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

import kotlin.jvm.functions.Function0;

public final class ClickListenerAdapter2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target is passed first and the kind second.
     */
    public ClickListenerAdapter2(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TVPreferencesDialogActivity.s((TVPreferencesDialogActivity) target, view);
                return;
            case 1:
                io.didomi.sdk.og.b((Function0) target, view);
                return;
            // Any kind other than 0 or 1 lands here, so the target must be of the type cast below.
            default:
                com.applovin.impl.r.b((com.applovin.impl.r) target, view);
                return;
        }
    }
}
