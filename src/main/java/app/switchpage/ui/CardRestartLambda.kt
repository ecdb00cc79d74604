package app.switchpage.ui

import androidx.compose.runtime.Composable

// Re-runs the section with the caller's flags plus the forced bit
@Composable
fun CardRestartLambda(onPrimaryClick: () -> Unit, enabled: Boolean, onSecondaryClick: () -> Unit, changed: Int) {
    // OR-ing 1 sets the lowest flag bit and keeps the caller's bits.
    ModeSwitchSection(onPrimaryClick, enabled, onSecondaryClick)
}
