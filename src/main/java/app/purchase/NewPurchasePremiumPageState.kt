package app.purchase

import app.blocker.prompts.CommonUtils
import app.posting.PostingErrorMessageAndStatusCode
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.features.newBottomNavMore.data.BoughtPremiumItemModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import org.syretec.torlelio.model.GetYoutubePlaylistVideosData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * The defaults of isPurchasePageTabsVisible, isPremiumActive and isPremiumLiteActive read shared
 * preferences when the state is constructed. They keep those values until set explicitly and do
 * not follow later preference changes, since copy() carries the old values forward. Async fields
 * start Uninitialized, meaning no load has been started yet.
 */
data class NewPurchasePremiumPageState(
    val shareErrorMessageAndSuccessCode: Async<PostingErrorMessageAndStatusCode?> = Uninitialized,
    val isUpdatePremiumVisible: Boolean = false,
    val lastPurchaseText: Async<String> = Uninitialized,
    // Tabs are shown after more than 14 days without an active subscription.
    val isPurchasePageTabsVisible: Boolean =
        CommonUtils.getLastSignInDays() > 14L && !TorleLioAppSharePref.SUB_STATUS,
    val networkCallSuccessErrorMessage: Async<String?> = Uninitialized,
    val isShowProgressBar: Async<Boolean> = Uninitialized,
    val isCloseButtonVisible: Boolean = false,
    val getYoutubePlaylistVideosModels: Async<List<GetYoutubePlaylistVideosData>?> = Uninitialized,
    val purchaseDisplayPremiumPlanDataList: Async<List<NewPurchasePremiumPlanDataItem>?> = Uninitialized,
    val purchaseDisplayPremiumLitePlanDataList: Async<List<NewPurchasePremiumPlanDataItem>?> = Uninitialized,
    val selectedPremiumPlanForPurchase: NewPurchasePremiumPlanDataItem? = null,
    val purchasePageTabList: Async<List<NewPurchasePremiumTabDataModel>?> = Uninitialized,
    val boughtPremiumItemList: Async<List<BoughtPremiumItemModel>> = Uninitialized,
    val selectedPremiumPageTab: NewPurchasePremiumTabDataModel? = null,
    val purchasePremiumBenefitsDataList: Async<List<Pair<String, String>>?> = Uninitialized,
    val purchaseAllPremiumBenefitsDataList: Async<List<Pair<String, String>>?> = Uninitialized,
    val purchasePremiumLiteBenefitsDataList: Async<List<Pair<String, String>>?> = Uninitialized,
    val isChatUserNameSet: Async<Boolean> = Uninitialized,
    val isPremiumActive: Boolean = TorleLioAppSharePref.SUB_STATUS,
    val isPremiumLiteActive: Boolean = TorleLioAppSharePref.SUB_STATUS_LITE
) : MavericksState
