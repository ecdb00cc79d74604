package app.ui

import android.widget.EditText

/**
 * A text field with a clear button: what ViewClickHandler's mode 0 clears.
 */
interface MeasureBlock {
    val editText: EditText?

    /** Runs after the field was cleared. */
    fun onTextCleared()
}
