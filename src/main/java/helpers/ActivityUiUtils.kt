package helpers

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Window set-up shared by the full-screen activities: content drawn behind the system bars, with
 * the main container padded clear of them.
 */
object ActivityUiUtils {
    /** Lets the activity's content extend behind the status and navigation bars. */
    fun setupWindow(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    /**
     * Pads [container] by the system bars' insets when [fitSystemBars] is true, and removes that
     * padding otherwise, then asks for the insets again.
     */
    fun applyContainerLayout(fitSystemBars: Boolean, container: View, activity: Activity) {
        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (fitSystemBars) view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            else view.setPadding(0, 0, 0, 0)
            insets
        }
        ViewCompat.requestApplyInsets(activity.window.decorView)
    }
}
