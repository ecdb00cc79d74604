package app.purchase

import com.airbnb.mvrx.Async

// Stores the premium benefits request in the page state
val setStateFourthLambda: NewPurchasePremiumPageState.(Async<List<Pair<String, String>>>) -> NewPurchasePremiumPageState = {
    copy(purchasePremiumBenefitsDataList = it)
}
