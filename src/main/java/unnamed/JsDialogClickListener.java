/*
 * Dialog button handler that closes the dialog and then confirms the stored JavaScript dialog
 * result, so the waiting page script resumes as accepted.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final JsResult jsResult;

    public JsDialogClickListener(JsResult jsResult) {
        this.jsResult = jsResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        JsResult jsResult = this.jsResult;
        // A null result fails here with NullPointerException before the dialog is dismissed.
        jsResult.getClass();
        dialogInterface.dismiss();
        jsResult.confirm();
    }
}
