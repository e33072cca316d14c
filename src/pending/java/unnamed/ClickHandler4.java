/*
 * A click listener that passes the clicked view and two stored objects to one of two SDK static
 * handlers chosen by kind. Kind 0 goes to the ironSource K8 handler and every other kind goes to
 * the InMobi image handler; objects of the wrong type throw ClassCastException when clicked.
 */
package unnamed;

import android.view.View;

import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.ironsource.K8;

public final class ClickHandler4 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickHandler4(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                K8.b((K8) first, (K8.b) second, view);
                break;
            default:
                com.inmobi.media.ka0.a((com.inmobi.media.ka0) first, (Image) second, view);
        }

    }
}
