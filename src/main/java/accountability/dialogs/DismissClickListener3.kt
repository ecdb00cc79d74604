/*
 * Dismisses the owning KeywordDialog whenever the view this listener is attached to is clicked.
 */
package accountability.dialogs

import android.view.View

internal class DismissClickListener3(
    private val owner:  KeywordDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.run {
            dismiss()
        }

    }
}
