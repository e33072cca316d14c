/*
 * Click listener that routes a click to one of three static handlers chosen by kind. Kinds 0 and 1
 * each pick a specific handler, and every other value falls to the third. The shared target is
 * downcast to the type that handler expects, so a kind paired with the wrong target type throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

public final class DidomiClickListener implements View.OnClickListener {
    public final int kind;
    public final io.didomi.sdk.x1 target;

    public DidomiClickListener(io.didomi.sdk.x1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        io.didomi.sdk.x1 target = this.target;
        switch (kind) {
            case 0:
                io.didomi.sdk.ph.e((io.didomi.sdk.ph) target, view);
                return;
            case 1:
                io.didomi.sdk.sa.g((io.didomi.sdk.sa) target, view);
                return;
            default:
                io.didomi.sdk.v9.e((io.didomi.sdk.v9) target, view);
                return;
        }
    }
}
