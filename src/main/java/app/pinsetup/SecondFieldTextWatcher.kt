/*
 * Mirrors FirstFieldTextWatcher for the second field: when its text becomes empty, error display
 * is turned off on both layouts, while non-empty edits leave any shown error in place.
 */
package app.pinsetup

import android.text.Editable
import android.text.TextWatcher

class SecondFieldTextWatcher(private val dialog: SetSelfPinDialog) : TextWatcher {
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (s.isNullOrEmpty()) {
            val binding = dialog.binding
            binding.firstInputLayout.isErrorEnabled = false
            binding.secondInputLayout.isErrorEnabled = false
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
