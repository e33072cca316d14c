/*
 * Forwards every dialog button click, with the dialog and the clicked index, to the static
 * TJSplitWebView.a.
 */
package unnamed;

import android.content.DialogInterface;

import com.tapjoy.TJSplitWebView;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TJSplitWebView.a(dialogInterface,i);
    }
}
