package zennelix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each lambda wraps one shared composable: SpacerItem or OutlinedButtonItem.
 */
object ZenneLixComposables {
    @JvmField
    val spacerContent: @Composable LazyItemScope.() -> Unit = { SpacerItem() }
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { OutlinedButtonItem() }
}
