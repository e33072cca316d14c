/*
 * Click listener that routes each click to one of four static handlers, along with the clicked
 * view, chosen by the mode fixed at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher9 implements View.OnClickListener {
    public final int mode;
    /**
     * Cast on each click to the type the mode expects, so a wrong pairing throws
     * ClassCastException only when clicked.
     */
    public final Object target;

    public ClickDispatcher9(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0, 1 and 2 pick fixed handlers; any other value falls to the default branch.
        switch (mode) {
            case 0:
                StyledPlayerControlView.b((StyledPlayerControlView) target, view);
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c((com.applovin.impl.mediation.debugger.ui.testmode.a_2) target, view);
                return;
            case 2:
                com.inmobi.media.ga.a((com.inmobi.media.ga) target, view);
                return;
            default:
                com.inmobi.media.m30.e((Function1)target, view);
        }
    }
}
