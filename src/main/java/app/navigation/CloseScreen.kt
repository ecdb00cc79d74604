package app.navigation

import androidx.fragment.app.FragmentActivity

/**
 * Closes the screen hosted by [activity], going back to whatever screen opened it.
 */
fun closeScreen(activity: FragmentActivity) {
    activity.finish()
}
