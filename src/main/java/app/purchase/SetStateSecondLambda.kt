package app.purchase

import com.airbnb.mvrx.Async

// Stores the request for all premium benefits in the page state
val setStateSecondLambda: NewPurchasePremiumPageState.(Async<List<Pair<String, String>>>) -> NewPurchasePremiumPageState = {
    copy(purchaseAllPremiumBenefitsDataList = it)
}
