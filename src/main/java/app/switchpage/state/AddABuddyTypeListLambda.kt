package app.switchpage.state

import app.tips.BuddyType
import org.syretec.torlelio.R.drawable
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

/**
 * Returns the choices: being one's own buddy, or a friend in mind.
 */
suspend fun SwitchPageViewModel.addABuddyTypeListLambda():ArrayList<Pair<Int, BuddyType>> {
    return torleLioSwitchPageDataRepository.run {
        arrayListOf(
            drawable.ic_switch_page to BuddyType.OWN,
            drawable.ic_partner2 to BuddyType.HAVE_FRIEND,
            )
    }
}
