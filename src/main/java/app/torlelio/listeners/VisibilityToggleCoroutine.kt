/*
 * Shows a progress bar in place of the try-for-free button, starts the sign-in-then-purchase step,
 * and swaps them back after a two-second suspend.
 */
package app.torlelio.listeners

import android.view.View
import kotlinx.coroutines.delay
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity

class VisibilityToggleCoroutine(
    private val activity: IntroPremiumPurchaseActivity,
) {
    suspend fun run() {
        val binding = activity.binding
        binding.progressBar.apply { visibility = View.VISIBLE }
        activity.binding.tryForFreeButton.apply { visibility = View.GONE }
        activity.checkSignInThenPurchase()
        // If the coroutine is cancelled during this delay, the lines below do not run and the
        // button stays hidden.
        delay(2000)
        activity.binding.progressBar.apply { visibility = View.GONE }
        activity.binding.tryForFreeButton.apply { visibility = View.VISIBLE }
        return
    }
}
