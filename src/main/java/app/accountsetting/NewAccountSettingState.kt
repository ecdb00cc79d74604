/*
 * Immutable Mavericks state for the account setting screen: three asynchronously loaded lists that
 * start Uninitialized, and three UI flags that start false, each replaced through copy by reducers
 * such as AccountDetailReducer.
 */
package app.accountsetting

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class NewAccountSettingState(
    val accountDetailList: Async<ArrayList<Pair<String, String>>> = Uninitialized,
    val subscriptionDetailList: Async<ArrayList<Pair<String, String>>> = Uninitialized,
    val subscriptionCancelReasonList: Async<ArrayList<String>> = Uninitialized,
    val isShowLoading: Boolean = false,
    val isShowDialog: Boolean = false,
    val isManageButtonShow: Boolean = false,
) : MavericksState
