package app.purchase

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newBottomNavMore.data.BoughtPremiumItemModel

// Stores the bought premium items request in the page state
val setStateThirdLambda: NewPurchasePremiumPageState.(Async<List<BoughtPremiumItemModel>>) -> NewPurchasePremiumPageState = {
    copy(boughtPremiumItemList = it)
}
