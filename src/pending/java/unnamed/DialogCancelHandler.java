/*
 * Dialog cancel listener that forwards each cancel to the owner's current cancel callback, if one
 * is set.
 */
package unnamed;

import android.content.DialogInterface;

import com.unity3d.player.F;
import com.unity3d.player.P0;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final F owner;

    public DialogCancelHandler(F owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The field is read at cancel time, so a callback set or cleared after construction is
        // honored; a null callback makes the cancel a no-op.
        P0 cancelCallback = this.owner.f;
        if (cancelCallback != null) {
            cancelCallback.a();
        }
    }
}
