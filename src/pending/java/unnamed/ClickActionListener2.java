/*
 * One click listener class serves three different targets, chosen by actionType at construction: 0
 * toggles sound on a MediaController, 1 hands the target and clicked view to the static method d
 * of a_2, and any other value opens the vendors screen from a PrivacySettingsActivity. The target
 * is kept as a KeyEvent.Callback and cast inside onClick, so the target's real type must match its
 * actionType or the click throws ClassCastException.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.privacy.cmp.view.CMPVendorsActivity;
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.view.PrivacySettingsActivity;

public final class ClickActionListener2 implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int actionType;

    public ClickActionListener2(KeyEvent.Callback callback, int i) {
        this.actionType = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        KeyEvent.Callback target = this.target;
        switch (actionType) {
            case 0:
                MediaController mediaController = (MediaController) target;
                // Clicks before the controller reports ready are ignored.
                if (mediaController.isReady()) {
                    // Volume goes to full (1.0) or silent (0.0) on both channels; the muted flag
                    // flips even when player is null.
                    if (mediaController.muted) {
                        MediaPlayer mediaPlayer = mediaController.player;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1.0f, 1.0f);
                        }
                        mediaController.muted = false;
                    } else {
                        MediaPlayer mediaPlayer2 = mediaController.player;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.setVolume(0.0f, 0.0f);
                        }
                        mediaController.muted = true;
                    }
                    // Called after the flag change, so it observes the updated muted value.
                    mediaController.refreshState();
                    return;
                }
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.d((com.applovin.impl.mediation.debugger.ui.testmode.a_2) target, view);
                return;
            // Every value other than 0 and 1 lands here; the activity's field d is passed along
            // unchanged.
            default:
                PrivacySettingsActivity activity = (PrivacySettingsActivity) target;
                CMPVendorsActivity.Companion.launch(activity, activity.d);
                return;
        }
    }
}
