/*
 * Handles a dialog button press: it dismisses the dialog, looks up the action string stored under
 * key in the holder's presenter, and navigates there only when that string is non-empty.
 */
package unnamed

import android.content.DialogInterface

internal class DialogOptionClickListener(
    private val presenterHolder: DialogHolder,
    private val key: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val actionKey = key
        dialog.dismiss()
        val presenter = presenterHolder.presenter
        val action = presenter.actions[actionKey] as String?
        val shouldNavigate = action?.isNotEmpty() ?: false
        if (shouldNavigate) {
            presenter.navigator.navigate(action!!)
        }
    }

}
