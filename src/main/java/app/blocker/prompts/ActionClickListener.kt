/*
 * Click handler that runs the optional action first, then dismisses whichever dialog delivered the
 * click.
 */
package app.blocker.prompts

import android.content.DialogInterface

class ActionClickListener(
    private val action: (() -> Unit)?
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        action?.invoke()
        dialog.dismiss()
    }
}
