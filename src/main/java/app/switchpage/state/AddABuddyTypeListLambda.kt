package app.switchpage.state

import app.tips.BuddyType
import org.syretec.torlelio.R.drawable
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

/**
 * Returns one entry: the switch page icon paired with BuddyType.OWN.
 */
suspend fun SwitchPageViewModel.addABuddyTypeListLambda():ArrayList<Pair<Int, BuddyType>> {
    return torleLioSwitchPageDataRepository.run {
        arrayListOf(
            drawable.ic_switch_page to BuddyType.OWN,
            )
    }
}
