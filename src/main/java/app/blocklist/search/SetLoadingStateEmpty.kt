/*
 * A state reducer that returns isItemNewAllBlockOrBlockWhiteDeleteSuccess to Uninitialized. This
 * differs from the resets, which store Success(false) there.
 */
package app.blocklist.search

import com.airbnb.mvrx.Uninitialized

object SetLoadingStateEmpty : (NewKeywordWebsiteAppListState)->NewKeywordWebsiteAppListState{
    override fun invoke(p1: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return p1.copy(isItemNewAllBlockOrBlockWhiteDeleteSuccess = Uninitialized)
    }
}
