/*
 * Handles a dialog button click by closing the dialog and cancelling the pending JavaScript result
 * it was built with.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsResultCancelListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        JsResult result = this.result;
        // Fails with a NullPointerException on a null result before the dialog is dismissed.
        result.getClass();
        di.dismiss();
        result.cancel();
    }
}
