package premium.purchase

import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

/** The intro offer's continue action: buys the plan it is given (null when none is loaded). */
typealias PurchaseClickLambda = (NewPurchasePremiumPlanDataItem?) -> Unit

/** The intro offer's skip (close) action. */
typealias SkipLambda = () -> Unit
