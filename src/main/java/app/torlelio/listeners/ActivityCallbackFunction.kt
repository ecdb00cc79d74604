/*
 * Turns a target and kind code into a no-argument callback: kind 0 runs checkSignInThenPurchase on
 * the activity, and any other kind calls the target as a function, giving null if the target is
 * null.
 */
package app.torlelio.listeners

import kotlin.Unit
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity

class ActivityCallbackFunction(private val target: Any?, private val kind: Int) : () -> Unit? {
    override fun invoke(): Unit? {
        return when (kind) {
            0 -> {
                (target as IntroPremiumPurchaseActivity).checkSignInThenPurchase()
                Unit
            }
            else ->
                @Suppress("UNCHECKED_CAST")
                (target as (() -> Unit)?)?.invoke()
        }
    }
}
