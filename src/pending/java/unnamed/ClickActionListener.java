/*
 * Click listener that forwards the clicked view, together with two stored arguments, to one of
 * three static handlers chosen by opcode. Opcodes 0 and 1 pick fixed handlers, and every other
 * value uses the default one. The stored arguments must match the chosen handler's types, or
 * onClick throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;

public final class ClickActionListener implements View.OnClickListener {
    public final int opcode;
    public final Object arg1;
    public final Object arg2;

    public ClickActionListener(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final void onClick(View view) {
        int opcode = this.opcode;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (opcode) {
            case 0:
                FeedBackLinerLayout.b((FeedBackLinerLayout) arg1,
                        (RadioButton) arg2, view
                );
                return;
            case 1:
                String str = (String) arg2;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b.a(
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b) arg1, str, view);
                return;
            default:
                // In this branch the first argument is the owner and the second is the item, and
                // both are passed before the view.
                io.didomi.sdk.dg.e item = (io.didomi.sdk.dg.e) arg2;
                io.didomi.sdk.xf.b((io.didomi.sdk.sf.a_2) arg1, item, view);
                return;
        }
    }
}
