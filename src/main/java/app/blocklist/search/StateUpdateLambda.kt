package app.blocklist.search

import app.blocker.config.ListCategory
import geometry.IntOffsetValue
import geometry.IntSizeValue
import text.foundation.OffsetPacker

class StateUpdateLambda(val payload: Any, val kind: Int) : Function1<Any, Any> {
    /**
     * Kind 0 expects a NewKeywordWebsiteAppListState value and a ListCategory payload, and any
     * mismatch throws ClassCastException.
     */
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            val state = value as NewKeywordWebsiteAppListState
            val legacyTab = payload as ListCategory
            state.copy(
                isSelectedTabNewInstallApp = legacyTab == ListCategory.NEW_INSTALL_APP_LIST
            )
        }
        else -> {
            val size = (value as IntSizeValue).packedValue
            // Keeps the low 32 bits, so packed 0x00000064_000000C8 gives 200.
            val compressedSize = (size and 0xFFFFFFFFL).toInt()
            val computedOffset = (payload as (Int) -> Int).invoke(compressedSize)
            // The first component is always 0, and only the second comes from the payload.
            IntOffsetValue(OffsetPacker.pack(0, computedOffset))
        }
    }
}
