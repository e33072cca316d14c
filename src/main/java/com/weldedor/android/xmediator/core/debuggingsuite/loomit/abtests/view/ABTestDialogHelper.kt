/*
 * Builds and immediately shows the two confirmation dialogs used by the A/B test screen. In both,
 * only the positive button runs the given callback. The negative button's empty listener just lets
 * the dialog close, so cancelling changes nothing.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view

import android.app.AlertDialog
import android.content.Context
import com.drabenex.xmediator.core.R

internal object ABTestDialogHelper {
    fun showForceGroupDialog(context: Context, onConfirmListener: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.com_weldedor_string_ab_testing_force_title)
            .setMessage(R.string.com_weldedor_string_ab_testing_force_message)
            .setPositiveButton(R.string.com_weldedor_string_start) { _, _ -> onConfirmListener() }
            .setNegativeButton(R.string.com_weldedor_string_cancel) { _, _ -> }
            .show()
    }

    /**
     * Uses the general A/B testing label as its title, unlike the force dialog, which has its own
     * title string.
     */
    fun showResetGroupDialog(context: Context, onConfirmListener: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.com_weldedor_string_ab_testing_label)
            .setMessage(R.string.com_weldedor_string_ab_testing_reset_message)
            .setPositiveButton(
                R.string.com_weldedor_string_reset
            ) { _, _ -> onConfirmListener() }
            .setNegativeButton(
                R.string.com_weldedor_string_cancel
            ) { _, _ -> }
            .show()
    }
}
