/*
 * Builds and shows AlertDialogs: one-button alerts, ok/cancel confirmations with boolean or plain
 * callbacks, and a fixed warning prompt. Every builder gets its title and message through
 * DialogStyler. Most dialogs then add a show listener that styles the buttons through
 * DialogButtonStyle.styleButton and replaces the labels given to the builder with string
 * resources. Each dialog must be created before that listener is attached, and show() is the last
 * step. A null callback just leaves the button dismissing the dialog.
 */
package app.blocker.prompts

import org.syretec.torlelio.R

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity as BaseActivity
import dialogstyle.DialogStyler
import logging.AppLogger
import org.syretec.torlelio.core.BlockerApplication

object DialogHelper {

    /**
     * Any exception thrown while building the dialog or calling show() is logged through AppLogger
     * instead of reaching the caller.
     */
    fun showAlert(context: Activity, alertTitle: String, alertMessage: String) {
        try {
            val builder = AlertDialog.Builder(context)
            DialogStyler.setTitle(builder, alertTitle)
            DialogStyler.setMessage(builder, alertMessage)

            builder.setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }

            val dialog = builder.create()
            dialog.setOnShowListener {
                // Buttons only exist once the dialog is shown; style them and set their labels here
                val positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
                val positiveView = DialogButtonStyle.styleButton(
                    2131034252, positiveBtn, dialog, DialogInterface.BUTTON_POSITIVE
                ) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
                // This positive label uses a different string resource from the one the two-button
                // dialogs put on ok.
                positiveView.text = context.resources.getText(2131886099)
            }
            dialog.show()
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }


    /**
     * Same one-button alert as showAlert, but ok runs [action] before dismissing, through
     * ActionClickListener. There is no try/catch, so a failure while building or showing reaches
     * the caller.
     */
    fun showAlertWithAction(context: Activity, alertTitle: String, alertMessage: String,action: (() -> Unit)?) {
        val builder = AlertDialog.Builder(context)
        DialogStyler.setTitle(builder, alertTitle)
        DialogStyler.setMessage(builder, alertMessage)

        builder.setPositiveButton(
            android.R.string.ok,
            ActionClickListener(action)
        )

        val dialog = builder.create()
        dialog.setOnShowListener {
            val positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
            val positiveView = DialogButtonStyle.styleButton(
                2131034252, positiveBtn, dialog, DialogInterface.BUTTON_POSITIVE
            ) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
            positiveView.text = context.resources.getText(2131886099)
        }

        dialog.show()
    }

    /**
     * Ok sends true and cancel sends false to [function], each before dismissing. Because
     * setCancelable(false) stops back presses and outside taps from closing the dialog, a button
     * press is the user's way out.
     */
    fun showConfirmDialog(
        context: BaseActivity,
        alertTitle: String,
        alertMessage: String,
        function: ((Boolean) -> Unit)?
    ) {

        val builder = AlertDialog.Builder(context)
        DialogStyler.setTitle(builder, alertTitle)
        DialogStyler.setMessage(builder, alertMessage)
        builder.setCancelable(false)

        builder.setPositiveButton(
            android.R.string.ok,
            PositiveClickListener(function)
        )

        builder.setNegativeButton(
            android.R.string.cancel,
            NegativeClickListener(function)
        )

        val dialog = builder.create()

        // DialogButtonsListener needs the created dialog to reach its buttons, so it can only be
        // built after create().
        dialog.setOnShowListener(
            DialogButtonsListener(dialog, context)
        )

        dialog.show()
    }

    /**
     * Ok dismisses first and then runs [action]; cancel only dismisses. The builder labels already
     * use the same string resources that the show listener applies again.
     */
    fun showOkCancelDialog(
        context: Context,
        titleText: String,
        messageText: String,
        action: (() -> Unit)?
    ) {
        val builder = AlertDialog.Builder(context)
        DialogStyler.setTitle(builder, titleText)
        DialogStyler.setMessage(builder, messageText)

        builder.setPositiveButton(2131886104) { dd, _ ->
            dd.dismiss()
            action?.invoke()
        }

        builder.setNegativeButton(2131886097) { d, _ -> d.dismiss() }

        val dialog = builder.create()
        dialog.setOnShowListener {

            val positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
            val positiveView = DialogButtonStyle.styleButton(
                2131034252, positiveBtn, dialog, DialogInterface.BUTTON_POSITIVE
            ) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
            positiveView.text = context.resources.getText(2131886104)

            // Only the positive button goes through styleButton. The cancel button keeps its
            // default look and just gets its label set on the button itself.
            val cancelBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
            cancelBtn.text = context.resources.getText(2131886097)
        }
        dialog.show()
    }

    /**
     * Fixed-text prompt: the title and message are R.string resources, and the icon is loaded with
     * the application context from BlockerApplication.ContextHolder rather than [context]. As in
     * showConfirmDialog, the dialog cannot be cancelled, and [function] hears true or false before
     * the dismiss.
     */
    fun showYesNoDialog(context: Context, function: ((Boolean) -> Unit)?) {

        val builder = AlertDialog.Builder(context)
        DialogStyler.setTitle(builder, R.string.action_any_doubt)
        DialogStyler.setMessage(builder, R.string.are_you_sure)
        builder.setIcon(
            ContextCompat.getDrawable(BlockerApplication.ContextHolder.appContext, R.drawable.ic_warning)
        )
        builder.setCancelable(false)

        builder.setPositiveButton(
            android.R.string.ok,
            DialogInterface.OnClickListener { dialog, _ ->
                function?.invoke(true)
                dialog.dismiss()
            }
        )

        builder.setNegativeButton(
            android.R.string.cancel,
            DialogInterface.OnClickListener { dialog, _ ->
                function?.invoke(false)
                dialog.dismiss()
            }
        )

        val dialog = builder.create()
        dialog.setOnShowListener {

            // Both buttons are styled here and take the same label resources that
            // showOkCancelDialog uses.
            val positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
            val positiveView = DialogButtonStyle.styleButton(
                2131034252, positiveBtn, dialog, DialogInterface.BUTTON_POSITIVE
            ) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
            positiveView.text = context.resources.getText(2131886104)

            val cancelBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
            val cancelView = DialogButtonStyle.styleButton(
                2131034252, cancelBtn, dialog, DialogInterface.BUTTON_NEGATIVE
            ) ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
            cancelView.text = context.resources.getText(2131886097)
        }
        dialog.show()
    }

    /**
     * Asks to confirm [messageRes]. Ok dismisses and then runs [onConfirm] with the dialog; cancel
     * only dismisses.
     */
    fun show(context: Context, messageRes: Int, onConfirm: (DialogInterface) -> Unit) {
        val builder = AlertDialog.Builder(context)
        DialogStyler.setMessage(builder, messageRes)
        builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onConfirm(dialog)
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        // No show listener and no title are set here, so the buttons keep their default look and
        // the platform ok/cancel labels.
        builder.create().show()
    }

    /** The one-button alert of [showAlert], under the name the settings screens call it by. */
    fun showMessageDialog(context: Activity, alertTitle: String, alertMessage: String) =
        showAlert(context, alertTitle, alertMessage)

    /**
     * Asks whether to disconnect (sign out of) this device; [function] hears true for ok and false
     * for cancel.
     */
    fun showDisconnectPartnerDialog(context: BaseActivity, function: ((Boolean) -> Unit)?) =
        showConfirmDialog(
            context,
            context.getString(R.string.str_disconnect_title),
            context.getString(R.string.str_disconnect_message),
            function
        )
}
