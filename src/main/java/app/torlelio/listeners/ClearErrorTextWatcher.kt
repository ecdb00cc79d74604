/*
 * Clears the error display on both input layouts whenever the watched text becomes null or empty,
 * so an error does not linger on an emptied field. Edits that leave text behind change nothing.
 */
package app.torlelio.listeners

import android.text.Editable
import android.text.TextWatcher
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity

class ClearErrorTextWatcher(
    private val activity: SignInWithEmailFloatingActivity,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null || s.isEmpty()) {
            activity.binding.inputLayout2.isErrorEnabled = false
            activity.binding.inputLayout3.isErrorEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
