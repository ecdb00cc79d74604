package app.inappbrowser.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.RequestedApDataModel

/**
 * Every property has a default so Mavericks can build the initial state without arguments; loads
 * start as Uninitialized and change only through copy().
 */
data class InAppBrowserBlockingState(
    val selectedTabIndex: Int = 0,
    val requestedApData: RequestedApDataModel? = null,
    val inAppAllBrowseBlockSwitchStatus: Boolean = false,
    val networkMessageApproveRejectVerification: Async<Pair<String,String>> = Uninitialized,
    val getDetectedAppsList: Async<List<AppsDataModel>> = Uninitialized,
    val getSelectAppPageTagList: Async<List<String>> = Uninitialized,
    val getAllUserAddedAppsList: Async<List<AppsDataModel>> = Uninitialized,
    val getAllAppsList: Async<List<AppsDataModel>> = Uninitialized,
    val getAllAppsSearchedList: Async<Pair<List<AppsDataModel>,String>> = Uninitialized,
): MavericksState
