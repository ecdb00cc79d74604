package app.goal.ui

import androidx.compose.runtime.MutableState

/**
 * Flips the shared expansion flag, opening a closed card and closing an open one.
 */
class ExpandToggleAction(private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
