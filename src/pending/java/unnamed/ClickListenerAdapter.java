/*
 * A click listener that forwards each click, together with the clicked view, to one of three
 * static handlers chosen by the id given at construction. Ids 0 and 1 have their own handlers; any
 * other id uses the default one. The target must match the cast for its id, or the click throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationFullscreenActivity;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ClickListenerAdapter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                SoundImageView.a((SoundImageView) obj, view);
                return;
            case 1:
                AdSimulationFullscreenActivity.b((AdSimulationFullscreenActivity) obj, view);
                return;
            default:
                com.inmobi.media.pw.b((com.inmobi.media.pw) obj, view);
                return;
        }
    }
}
