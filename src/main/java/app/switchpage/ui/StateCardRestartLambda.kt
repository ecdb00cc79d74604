package app.switchpage.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Re-runs the dialog with the caller's flags plus the forced bit
@Composable
fun StateCardRestartLambda(
    selectedState: MutableState<Boolean>,
    enabled: Boolean,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    changed: Int
) {
    // Only the lowest bit is added and other bits pass through, so 4 becomes 5.
    showPopUpDialog(selectedState, enabled, onFirstClick, onSecondClick, onThirdClick)
}
