/*
 * Holds the splash screen's Mavericks state. The first three flags default to checks of the app
 * preferences, connectivity and the automatic-time setting, run whenever an instance is built
 * without them. The alert flags start false and the async fields start Uninitialized.
 */
package app.splashscreen

import app.blocker.prompts.CommonUtils
import app.blocker.prompts.ConnectivityAlertReceiver.ConnectivityHelper
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.model.TorleLioUserDataObj
import org.syretec.torlelio.model.StreakRewardItemModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Default values are computed again on every construction that omits them, not once per process.
 */
data class SplashScreenState(
    val isParentControlFlow: Boolean = TorleLioAppSharePref.IS_APP_FOR_PARENT || TorleLioAppSharePref.IS_APP_FOR_CHILD,
    val isUserOnline: Boolean = ConnectivityHelper.isNetworkConnected(),
    val isAutoTimeOff: Boolean = CommonUtils.isAutoTimeDisabled(),
    val isAutoTimeAlertVisible: Boolean = false,
    val isForceUpdateAlertShow: Boolean = false,
    val getAndroidUserData: Async<TorleLioUserDataObj?> = Uninitialized,
    val splashScreenProgress: Async<List<StreakRewardItemModel?>> = Uninitialized,
    val apiStatusCode: Async<Int> = Uninitialized,
) : MavericksState
