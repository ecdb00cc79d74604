/*
 * Click listener that dismisses its EnterChatUsernameDialog, whichever view was clicked.
 */
package accountability.dialogs

import android.view.View

public class DismissClickListener(
    val dialog: EnterChatUsernameDialog
) : android.view.View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
