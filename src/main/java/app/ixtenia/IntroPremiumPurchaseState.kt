package app.ixtenia

import b3.B_2
import b3.b0_2
import b3.b_2
import org.syretec.torlelio.features.obdeRenScreen.data.ObdeRenFeaturesModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

/**
 * Immutable screen state, changed only through copy in state lambdas. Both plan fields default to
 * b0_2.b, and the countdown strings start empty.
 */
data class IntroPremiumPurchaseState(

    val isLoading: Boolean = false,
    val ourMission: List<String> = emptyList(),
    val wordOfUser: List<Pair<String, String>> = emptyList(),
    val isOfferRunning: Boolean = false,
    val offerCountdownTimer: String = "",
    val isSecondOfferRunning: Boolean = false,
    val offerSecondCountdownTimer: String = "",
    val purchasePlans: b_2<List<NewPurchasePremiumPlanDataItem?>> = b0_2.b,
    val selectedPlan: b_2<NewPurchasePremiumPlanDataItem?> = b0_2.b,
    val newFeaturesList: List<ObdeRenFeaturesModel> = emptyList(),
    val isFreeTrialAvailable: Boolean = false
) : B_2
