package unnamed

import android.content.DialogInterface

class PresenterDismissListener(val host: DialogHolder) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // Clears the dialog before resuming, so the resumed lifecycle sees none.
        host.dialog = null
        host.presenter.view.container.lifecycle.onResume()
    }
}
