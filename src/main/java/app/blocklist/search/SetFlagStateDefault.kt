/*
 * A state reducer that resets displayMessage to Uninitialized and keeps every other state field as
 * it is.
 */
package app.blocklist.search

import com.airbnb.mvrx.Uninitialized

@ListInternal
object SetFlagStateDefault : (NewKeywordWebsiteAppListState)->NewKeywordWebsiteAppListState {
    override fun invoke(p1: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState = p1.copy(
        displayMessage = Uninitialized
    )
}
