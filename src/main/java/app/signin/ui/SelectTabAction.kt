/*
 * Click handler that stores value's index in items into indexState, then passes that index to
 * onSelected.
 */
package app.signin.ui

import androidx.compose.runtime.MutableState

class SelectTabAction<T>(
    val indexState: MutableState<Int>,
    val items: List<T>,
    val value: T,
    val onSelected: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // If value is not in items, indexOf gives -1, and -1 is both stored and reported; with
        // duplicates, the first match wins.
        val integer = items.indexOf(value)
        indexState.value = integer
        onSelected(indexState.value)
    }
}
