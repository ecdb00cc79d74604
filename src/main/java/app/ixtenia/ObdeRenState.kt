package app.ixtenia

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.features.obdeRenScreen.data.ObdeRenFeaturesModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

/**
 * Immutable screen state, changed only through copy in state lambdas. Both plan fields default to
 * Uninitialized, and the countdown strings start empty.
 */
data class ObdeRenState(

    val isLoading: Boolean = false,
    val ourMission: List<String> = emptyList(),
    val wordOfUser: List<Pair<String, String>> = emptyList(),
    val isOfferRunning: Boolean = false,
    val offerCountdownTimer: String = "",
    val isSecondOfferRunning: Boolean = false,
    val offerSecondCountdownTimer: String = "",
    val purchasePlans: Async<List<NewPurchasePremiumPlanDataItem?>> = Uninitialized,
    val selectedPlan: Async<NewPurchasePremiumPlanDataItem?> = Uninitialized,
    val newFeaturesList: List<ObdeRenFeaturesModel> = emptyList(),
    val isFreeTrialAvailable: Boolean = false
) : MavericksState
