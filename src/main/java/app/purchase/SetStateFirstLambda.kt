package app.purchase

import com.airbnb.mvrx.Async

// Stores the purchase history text request in the page state
val setStateFirstLambda: NewPurchasePremiumPageState.(Async<String>) -> NewPurchasePremiumPageState = {
    copy(lastPurchaseText = it)
}
