/*
 * Gives one click listener type four behaviours: onClick picks one by kind and casts the stored
 * target to the type it needs. Kinds other than 0 to 2 use the default branch, and only kind 1 has
 * logic of its own.
 */
package unnamed;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.view.PrivacySettingsActivity;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ComponentListView.a((ComponentListView) this.target, view);
                return;
            case 1:
                io.bidmachine.media3.ui.c.i outer = (io.bidmachine.media3.ui.c.i) this.target;
                io.bidmachine.media3.ui.c playerView = outer.this$0$;
                ListenerRegistry player = playerView.k0;
                // Does nothing unless a player is set and it reports command 29 as available.
                if (player != null && player.isCommandAvailable(29)) {
                    MediaPeriodInfo params = playerView.k0.getTrackSelectionParameters();
                    // Rebuilds the current track selection parameters through the builder chain
                    // and applies them; playerView.l is dismissed only on this path.
                    MediaPeriodInfo updatedParams = params.a().b(3).d().f().h().a();
                    playerView.k0.setTrackSelectionParameters(updatedParams);
                    playerView.l.dismiss();
                    return;
                }
                return;
            case 2:
                PrivacySettingsActivity.c((PrivacySettingsActivity) this.target, view);
                return;
            default:
                io.didomi.sdk.nc.e((io.didomi.sdk.nc) this.target, view);
                return;
        }
    }
}
