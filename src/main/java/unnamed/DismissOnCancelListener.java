/*
 * Dismisses the dialog whenever it is cancelled, so a cancel also closes it.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
