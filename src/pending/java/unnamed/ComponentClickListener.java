/*
 * Click listener that picks one of two static handlers by kind. Kind 0 treats the target as a
 * ComponentFrameLayout, and any other value sends it to the second handler.
 */
package unnamed;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;

import io.didomi.sdk.dd;

public final class ComponentClickListener implements View.OnClickListener {
    /**
     * Kind must agree with the target's runtime type, or the cast in onClick throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ComponentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ComponentFrameLayout.a((ComponentFrameLayout) target, view);
                return;
            default:
                dd.b((io.didomi.sdk.cd.a_2) target, view);
                return;
        }
    }
}
