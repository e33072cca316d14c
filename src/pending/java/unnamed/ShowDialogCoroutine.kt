/*
 * Builds and shows an alert dialog from JSON that holds a title, a message and a buttons array of
 * name and script objects. Each button's script is stored in the dialog manager's callbacks map
 * under its name, and all keys of that map become button labels, so entries already in the map
 * also appear. At most three buttons are set. Each click listener wrapper gets the dialog after it
 * is shown, and then the presenter's web view is paused. JSON errors are logged and no dialog is
 * built.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONException
import org.json.JSONObject

internal class ShowDialogCoroutine(private val controller: HyprMXBaseViewController, val json: String) {
    fun showDialog() {
        val r: HyprMXBaseViewController = controller
        val activity: Activity = r.b
        val tag = "HyprMXBaseViewController"
        HyprMXLog.d(tag, "showDialog")

        try {
            val jsonObject = JSONObject(json)
            val title = JsonUtils3.optStringOrNull(jsonObject, "title")
            val message = JsonUtils3.optStringOrNull(jsonObject, "message")
            val buttons: Array<StringPair>? = jsonObject.optJSONArray("buttons")?.let { optJSONArray ->
                val buttons = ArrayList<StringPair>()
                for (index in 0 until optJSONArray.length()) {
                    val buttonObject = optJSONArray.getJSONObject(index)
                    buttons.add(
                        StringPair(
                            JsonUtils3.optStringOrNull(buttonObject, "name"),
                            JsonUtils3.optStringOrNull(buttonObject, "script")
                        )
                    )
                }
                buttons.toTypedArray()
            }

            // Nothing is shown while the activity is finishing.
            if (!activity.isFinishing) {
                val dialogManager = r.r
                val callbacks = dialogManager.callbacks
                // A dialog needs a message and at least one button entry, so a missing or empty
                // buttons array leaves it unshown.
                var canShowDialog = message != null

                if (canShowDialog) {
                    if (buttons.isNullOrEmpty()) {
                        canShowDialog = false
                    }
                }
                if (canShowDialog) {
                    // Entries with a null name are skipped, and a repeated name keeps the last
                    // script.
                    buttons!!.forEach { option ->
                        if (option.name != null) {
                            callbacks[option.name] = option.script
                        }
                    }
                    // Labels follow the iteration order of the callbacks map.
                    val buttonTexts = callbacks.keys.toList()
                    val listeners = mutableListOf<ClickListenerWrapper>()
                    with(dialogManager.dialogView) {
                        dialog = AlertDialog.Builder(activity)
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .create()

                        for (index in buttonTexts.indices) {
                            // Only the first three labels get buttons, since an AlertDialog has
                            // three button slots. For example, index 0 maps to -1 and index 2 maps
                            // to -3.
                            if (index >= 3) {
                                continue
                            }
                            val clickListener = ClickListenerWrapper(
                                DialogOptionClickListener(
                                    dialogManager.dialogView,
                                    buttonTexts[index].toString()
                                )
                            )
                            listeners.add(clickListener)
                            // -1, -2 and -3 are BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL
                            dialog!!.setButton(-index - 1, buttonTexts[index], clickListener)
                        }
                        dialog!!.setOnDismissListener(PresenterDismissListener(dialogManager.dialogView))
                        dialog!!.show()

                        // Each wrapper is given the dialog only after show() has run.
                        listeners.forEach { listener ->
                            listener.attachWindowListener(dialog)
                        }

                        val presenter = dialogManager.dialogView.presenter
                        val view = presenter.host.content.webView
                        view.onPause()
                    }
                }
            }
        } catch (e: JSONException) {
            // Any JSON error, including a button entry that is not an object, ends the call before
            // a dialog is built. A null message is logged as an empty string.
            val errorMessage = e.message ?: ""
            HyprMXLog.e(tag, errorMessage)
        }
    }
}
