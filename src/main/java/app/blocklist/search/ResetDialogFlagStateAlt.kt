/*
 * This makes the same change as ResetDialogFlagState: it copies the state with
 * isItemNewAllBlockOrBlockWhiteDeleteSuccess set to Success(false).
 */
package app.blocklist.search

import com.airbnb.mvrx.Success

@ListInternal
object ResetDialogFlagStateAlt : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(p1: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return p1.copy(
            isItemNewAllBlockOrBlockWhiteDeleteSuccess = Success(false)
        )
    }
}
