/*
 * Handles a dialog button press for a HyprMX view controller: the dialog is dismissed only when
 * controller.u is non-null and its isShowing is true, then a coroutine launched on the controller
 * hands a lambda to controller.w.
 */
package unnamed

import android.content.DialogInterface
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.launch

/** [DialogInterface.OnClickListener] that dismisses the dialog if it is showing and then launches a coroutine on the controller. */
internal class DialogDismissListener(private val controller: HyprMXBaseViewController) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        controller.u?.let {
            if (it.isShowing) {
                dialogInterface.dismiss()
            }
        }

        controller.launch {
            // OpenBrowser opens the url and then goes back with false; Back forwards its isSystem
            // flag; Click shows the presenter; any other intent does nothing.
            controller.w { intent ->
                if (intent !is OpenBrowser) {
                    if (intent !is Back) {
                        if (intent is Click) {
                            controller.displayPresenter()
                        }
                    } else {
                        controller.back(intent.isSystem)
                    }
                } else {
                    controller.openBrowser(intent.url)
                    controller.back(false)
                }
            }
        }
    }
}
