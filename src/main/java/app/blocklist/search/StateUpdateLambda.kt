/*
 * Untyped updater in which kind picks the job. Kind 0 casts the value to the page state and marks
 * whether the payload category is the new-install list. Any other kind maps an IntSize to an
 * IntOffset, and a mismatched cast throws.
 */
package app.blocklist.search

import app.blocker.config.ListCategory
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class StateUpdateLambda(val payload: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            val state = value as NewKeywordWebsiteAppListState
            val legacyTab = payload as ListCategory
            state.copy(
                isSelectedTabNewInstallApp = legacyTab == ListCategory.NEW_INSTALL_APP_LIST
            )
        }
        else -> {
            // The height, the low 32 bits of the packed size, so packed 0x00000064_000000C8 gives 200.
            val compressedSize = (value as IntSize).height
            // The payload function turns the height into the y offset; x is always 0.
            val computedOffset = (payload as (Int) -> Int).invoke(compressedSize)
            IntOffset(0, computedOffset)
        }
    }
}
