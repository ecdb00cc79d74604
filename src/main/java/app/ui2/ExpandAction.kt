/*
 * Zero-argument callback that only ever sets the shared expanded flag to true.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class ExpandAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
