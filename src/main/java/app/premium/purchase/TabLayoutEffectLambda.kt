package app.premium.purchase

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// GetTabLayout Lambdas
class TabLayoutEffectLambda(
    private val tabLayoutState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the scroll animation ends or the launching coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Bring the list back to its first item
        tabLayoutState.animateScrollToItem(0)
    }
}
