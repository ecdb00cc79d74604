/*
 * Composable with no parameters that renders only TitleText.
 */
package app.blocking.ui

import androidx.compose.runtime.Composable

@Composable
fun ScreenComposable() {
    TitleText()
}
