/*
 * Holds one shared lazy-item lambda that emits an empty 200 dp tall spacer, usable as fixed
 * vertical space inside a lazy list.
 */
package app.premium.introscreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(200.dp))
    }
}
