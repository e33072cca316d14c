/*
 * Dialog button listener that closes the dialog and then calls i() on the n field of the given
 * HyprMX view controller.
 */
package unnamed;

import android.content.DialogInterface;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final HyprMXBaseViewController controller;

    public DismissClickListener(HyprMXBaseViewController controller) {
        super();
        this.controller = controller;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the controller is told, whichever button was pressed.
        dialog.dismiss();
        controller.n.i();
    }
}
