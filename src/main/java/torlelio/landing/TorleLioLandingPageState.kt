/*
 * Holds the Mavericks state of the landing page. Plain fields cover the clicked card and the
 * version and download details, while Async fields hold values that are loaded asynchronously,
 * each starting as Uninitialized until a request sets it.
 */
package torlelio.landing

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import app.model.enums.FeatureKind
import app.model.enums.GridMode
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel
import org.syretec.torlelio.features.torlelioLandingPage.home.data.GetLivePodCastResponse
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetUserGoalListDisplayData

/**
 * Every field has a default, so a fresh state needs no arguments and updates are made by copy. The
 * section list type matches what ItemListLoaderContinuation returns, held as a read-only List.
 */
data class TorleLioLandingPageState(
    val clickCardItem: FeatureKind = FeatureKind.NONE,
    val appVersion: Int = 0,
    val downloadLink: String = "",
    val isUserInNewAppVersion: Boolean = true,
    val downloadProgress: String = "",
    val isNeedToShowLoading: Pair<Boolean, String> = Pair(false, ""),
    val torleLioLandingPageItemList: Async<List<Pair<GridMode, ArrayList<TorleLioLandingPageFeatureItemModel>>>> = Uninitialized,
    val torleLioLandingPageNotificationCount: Async<Int> = Uninitialized,
    val isPornAddictionTestShow: Async<Pair<Boolean, Boolean>> = Uninitialized,
    val getLivePodCastResponse: Async<GetLivePodCastResponse> = Uninitialized,
    val isCoinGiveAwayShow: Async<Boolean> = Uninitialized,
    val isGoalSettingShow: Async<Boolean> = Uninitialized,
    val isGroupTherapyShow: Async<Boolean> = Uninitialized,
    val userGoalListDisplayData: Async<GetUserGoalListDisplayData> = Uninitialized
) : MavericksState
