/*
 * Composable wrapper that draws ScrollToTopButton with the held coroutine scope and list scroll
 * state, so invoke must run inside composition.
 */
package app.premium.purchase

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class PurchaseScreenContent(
    private val scope: CoroutineScope,
    private val scrollState: LazyListState,
) {
    @Composable
    operator fun invoke() {
        ScrollToTopButton(scope, scrollState)
    }
}
