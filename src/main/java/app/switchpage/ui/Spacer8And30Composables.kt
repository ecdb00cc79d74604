package app.switchpage.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds two lazy-list item bodies that add full-width blank gaps of 8dp and 30dp. They are stored
 * in an object so the same lambdas can be reused as list items.
 */
object Spacer8And30Composables {
    val spacer8Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.fillMaxWidth().height(8.dp))
    }
    val spacer30Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.fillMaxWidth().height(30.dp))
    }
}
