/*
 * Turns off the error display on both input layouts of SetSelfPinDialog whenever the first field
 * is emptied, so errors set on submit clear once the user starts over.
 */
package app.pinsetup

import android.text.Editable
import android.text.TextWatcher

class FirstFieldTextWatcher(private val dialog: SetSelfPinDialog) : TextWatcher {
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
