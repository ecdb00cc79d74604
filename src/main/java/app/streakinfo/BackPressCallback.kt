/*
 * Forwards system back presses to the fragment's goBack, but only while the fragment is still
 * attached.
 */
package app.streakinfo

import androidx.activity.OnBackPressedCallback
import org.syretec.torlelio.features.streakInfo.streakInfoMain.StreakInfoFragment

class BackPressCallback(val fragment: StreakInfoFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if(fragment.isAdded.not()) return
        fragment.goBack()
    }

}
