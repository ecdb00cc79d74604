/*
 * Holds one lazy-list item body that adds a full-width 100dp blank gap. Because it is stored in an
 * object, the same lambda can be passed to each item call.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Spacer100Composables {
    val spacer100Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.fillMaxWidth().height(100.dp))
    }
}
