/*
 * A single callable whose behaviour depends on kind. Kind 0 stores payload as a Success
 * verification message, kind 1 tests a category string against a Bundle, and any other kind sets
 * the whitelist-tab flag.
 */
package app.vpn.detail

import android.os.Bundle
import app.blocker.config.ListCategory
import app.blocklist.search.NewKeywordWebsiteAppListState
import com.airbnb.mvrx.Success

class StateUpdater(
    val payload: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(previousState: Any?): Any? {
        return when (kind) {
            0 -> {
                // Callers must pass a previousState whose type matches kind; a mismatch throws
                // ClassCastException.
                val state = previousState as VpnDetailPageState
                state.copy(networkMessageApproveRejectVerification = Success(payload as Pair<String, String>))
            }

            1 -> {
                val listCategory = (previousState as String)
                // Returns true when the Bundle has no entry for that key, so this result is a
                // Boolean rather than a state.
                !(payload as Bundle).containsKey(listCategory)
            }

            else -> {
                val state = previousState as NewKeywordWebsiteAppListState
                val category = payload as ListCategory
                // Only the three WHITE_LIST categories give true. Every other category makes the
                // flag false.
                state.copy(
                    isSelectedTabWhiteList = category == ListCategory.WHITE_LIST_KEYWORD || category == ListCategory.WHITE_LIST_WEBSITE || category == ListCategory.WHITE_LIST_APP
                )
            }
        }
    }
}
