/*
 * Keeps a single shared empty composable for slots that draw nothing.
 */
package app.onboarding.quiz

import androidx.compose.runtime.Composable

object ComposableCache {
    val blankContent: @Composable () -> Unit = {}
}
