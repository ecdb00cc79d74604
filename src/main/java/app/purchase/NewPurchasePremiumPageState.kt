/*
 * Holds the premium purchase page's immutable Mavericks state. It keeps async results for the
 * tabs, plans, benefits, videos and network calls, along with the user's selected tab and plan.
 * Subscription flags are seeded from stored preferences. Updates produce new instances through
 * copy, as PurchaseStateReducer does for the playlist videos. The derived getters expose these
 * fields under the names the page and its fragment read, and pick the plan and benefit lists by
 * the selected tab's tier.
 */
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
import org.syretec.torlelio.model.SubscriptionStatusData
import purchase.PlanTier
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Defaults that read stored preferences run only when a state is built without that argument; copy
 * passes the current values, so later preference changes don't show until a fresh state is
 * created.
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
    val isPremiumLiteActive: Boolean = TorleLioAppSharePref.SUB_STATUS_LITE,
    // The backend upload after a purchase: Loading while it runs, then the message to show.
    val subscriptionNetworkState: Async<String?> = Uninitialized,
    // Read from the stored subscription status, like the flags above.
    val isLifetimePurchased: Boolean = TorleLioAppSharePref.SUB_STATUS &&
        CommonUtils.fromJson(SubscriptionStatusData::class.java, TorleLioAppSharePref.SUB_STATUS_DATA)
            ?.displayPlan == "lifetime"
) : MavericksState {

    // The names the premium page reads.
    val showTabs: Boolean get() = isPurchasePageTabsVisible
    val showCloseIcon: Boolean get() = isCloseButtonVisible
    val hasActivePremium: Boolean get() = isPremiumActive
    // True when either Premium or Premium Lite is stored as active.
    val isPurchased: Boolean get() = isPremiumActive || isPremiumLiteActive
    val selectedTab: NewPurchasePremiumTabDataModel? get() = selectedPremiumPageTab
    // Shares its source with planOpenState below.
    val selectedPlan: NewPurchasePremiumPlanDataItem? get() = selectedPremiumPlanForPurchase
    // Empty text while no tab is selected.
    val benefitsTitle: String get() = selectedPremiumPageTab?.tabName ?: ""
    // Lite is chosen only when Premium itself is inactive: lite true and premium false gives
    // PREMIUM_LITE, both true gives PREMIUM, and neither active also falls back to PREMIUM.
    val activePremiumIdentifiers: PlanTier
        get() = if (isPremiumLiteActive && !isPremiumActive) PlanTier.PREMIUM_LITE else PlanTier.PREMIUM
    val purchaseRequest: Async<Boolean> get() = isShowProgressBar
    // Typed as Async<*>, so readers can check for loading or failure but get an untyped value.
    val productDetailsRequest: Async<*> get() = purchasePageTabList
    val userStatusRequest: Async<Boolean> get() = isChatUserNameSet
    // Same field as externalUserIdSignStatus below; both read the post-purchase upload state.
    val verifyPurchaseRequest: Async<String?> get() = subscriptionNetworkState

    // The cast only changes the declared type: generic arguments are erased at runtime, so no
    // check happens and the same Async instance is returned.
    @Suppress("UNCHECKED_CAST")
    val tabNameList: Async<List<NewPurchasePremiumTabDataModel>>
        get() = purchasePageTabList as Async<List<NewPurchasePremiumTabDataModel>>

    /** The plans of the selected tab: Premium Lite shows the lite plans, any other tab the Premium plans. */
    @Suppress("UNCHECKED_CAST")
    val planList: Async<List<NewPurchasePremiumPlanDataItem>>
        get() = (if (selectedPremiumPageTab?.tabIdentifiers == PlanTier.PREMIUM_LITE)
            purchaseDisplayPremiumLitePlanDataList else purchaseDisplayPremiumPlanDataList)
            as Async<List<NewPurchasePremiumPlanDataItem>>

    // Follows the same tier rule as planList, so the benefits match the plans shown: a null tab or
    // any non-lite tab reads the Premium benefits.
    @Suppress("UNCHECKED_CAST")
    val planBenefitsList: Async<List<Pair<String, String>>>
        get() = (if (selectedPremiumPageTab?.tabIdentifiers == PlanTier.PREMIUM_LITE)
            purchasePremiumLiteBenefitsDataList else purchasePremiumBenefitsDataList)
            as Async<List<Pair<String, String>>>

    // The names the page's fragment reads.
    val planOpenState: NewPurchasePremiumPlanDataItem? get() = selectedPremiumPlanForPurchase
    val externalUserIdSignStatus: Async<String?> get() = subscriptionNetworkState
    // Same source as userStatusRequest above.
    val chatUserNamePaymentDeffferedStatus: Async<Boolean> get() = isChatUserNameSet
    val postStatusForAnalytics: Async<PostingErrorMessageAndStatusCode?> get() = shareErrorMessageAndSuccessCode
    val playlistVideos: Async<List<GetYoutubePlaylistVideosData>?> get() = getYoutubePlaylistVideosModels
}
