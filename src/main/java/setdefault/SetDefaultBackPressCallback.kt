/*
 * Routes back presses to navigateNext, but only while the fragment is still added to its activity.
 */
package setdefault

import androidx.activity.OnBackPressedCallback

class SetDefaultBackPressCallback(private val fragment: SetDefaultBrowserFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.isAdded.not()) return
        fragment.navigateNext()
    }
}
