/*
 * Passes each dispatch's type, params and callback unchanged, in that order, to one
 * PurchaseProcessor that the handler creates and reuses.
 */
package app.billing2

import app.billing.Applier
import app.billing.BillingCallbacks
import app.billing.PurchaseParams2

class BillingHandler {
    val processor=PurchaseProcessor()
    fun dispatch(
        type: Applier,
        params: PurchaseParams2,
        callback: BillingCallbacks.Callback
    ) {

        processor.process(type,params,callback)

    }
}
