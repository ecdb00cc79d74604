/*
 * Holds the Mavericks state of the in-app browser blocking screen; plain fields carry tab, switch
 * and requested-app choices, while each loaded list or message is an Async that starts
 * Uninitialized until a request sets it.
 */
package app.inappbrowser.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.RequestedApDataModel

data class InAppBrowserBlockingState(
    val selectedTabIndex: Int = 0,
    val requestedApData: RequestedApDataModel? = null,
    val inAppAllBrowseBlockSwitchStatus: Boolean = false,
    val networkMessageApproveRejectVerification: Async<Pair<String,String>> = Uninitialized,
    val detectedAppsList: Async<List<AppsDataModel>> = Uninitialized,
    val selectAppPageTagList: Async<List<String>> = Uninitialized,
    val allUserAddedAppsList: Async<List<AppsDataModel>> = Uninitialized,
    val allAppsList: Async<List<AppsDataModel>> = Uninitialized,
    val allAppsSearchedList: Async<Pair<List<AppsDataModel>,String>> = Uninitialized,
): MavericksState
