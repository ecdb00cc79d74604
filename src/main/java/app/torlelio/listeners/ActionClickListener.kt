package app.torlelio.listeners

import android.view.View
import alerts.applyMessage
import alerts.applyTitle
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.PositiveButtonColorListener
import app.blocker.prompts.ShowDialogClickListener
import com.google.android.material.datepicker.o_2
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.PatternLockActivity

class ActionClickListener(
    private val target: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as PatternLockActivity).let { activity ->
                    AlertDialog.Builder(activity).apply {
                        applyTitle(R.string.sfx_dialog_btn_reset_password)
                        applyMessage(R.string.sfx_dialog_btn_reset_message)
                        // Confirming hands the activity to ShowDialogClickListener; cancelling
                        // only closes the dialog.
                        setPositiveButton(android.R.string.ok, ShowDialogClickListener(activity))
                        setNegativeButton(android.R.string.cancel, null)
                    }.create().apply {
                        // The button colour is set on show because AlertDialog creates its buttons
                        // only when shown.
                        setOnShowListener(PositiveButtonColorListener(this))
                    }
                }
                    .show()
            }

            else -> {
                (target as o_2).let {
                    it.U0.isEnabled = it.e1().I()

                    it.S0.toggle()
                    // L0 flips between 0 and 1; any value other than 1 becomes 1.
                    it.L0 =
                        if (it.L0 ==
                            1
                        )
                            0 else 1
                    it.i1(it.S0)
                    it.h1()
                }
            }
        }
    }
}
