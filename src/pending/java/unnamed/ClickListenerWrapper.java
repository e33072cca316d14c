/*
 * Forwards dialog button clicks to a replaceable delegate listener, and attachTo hooks a
 * WindowDetachListener wrapping this object onto the dialog's view tree.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class ClickListenerWrapper implements DialogInterface.OnClickListener {

    public DialogInterface.OnClickListener listener;

    public ClickListenerWrapper(DialogInterface.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    // Registers a window attach listener on the dialog's decor view.
    public final void attachTo(Dialog dialog) {
        // The dialog must already have a window, because a null from getWindow would throw here.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new WindowDetachListener(this));
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogInterface.OnClickListener onClickListener = this.listener;
        // The delegate is public and mutable; while it is null, clicks are ignored.
        if (onClickListener != null) {
            onClickListener.onClick(dialogInterface, i);
        }
    }
}
