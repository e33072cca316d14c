/*
 * Dialog dismiss listener that forwards each dismissal to invokeOnClose on the captured F
 * instance.
 */
package unnamed;

import android.content.DialogInterface;

import com.unity3d.player.F;

public final class UnityDismissListener implements DialogInterface.OnDismissListener {
    public final F unityPlayer;

    public UnityDismissListener(F f) {
        this.unityPlayer = f;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The dialog argument is ignored, so any dialog this listener is attached to triggers the
        // same call.
        unityPlayer.invokeOnClose();
    }
}
