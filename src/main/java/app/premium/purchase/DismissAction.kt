/*
 * No-argument action that calls onClose on the callbacks, and does nothing when callbacks is null.
 */
package app.premium.purchase

import app.purchase.PremiumPurchaseCallbacks

class DismissAction(private val callbacks: PremiumPurchaseCallbacks?) : () -> Unit {
    override fun invoke() = callbacks?.onClose() ?: Unit
}
