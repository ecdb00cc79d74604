/*
 * Builds the own-buddy setup choices, long sentences and time delay, each with a fixed id, a
 * localized title and description, and a drawable.
 */
package app.switchpage.state

import org.syretec.torlelio.R.drawable
import org.syretec.torlelio.R.string
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.OwnBuddySelectDataModel

suspend fun SwitchPageViewModel.ownBuddySelectTypeListLambda(): ArrayList<OwnBuddySelectDataModel> {
    // The block runs with the repository's context as receiver, so getString resolves the string
    // resources there. Each call returns a new list in this order.
    return torleLioSwitchPageDataRepository.context.run {
        // The ids "longSentences" and "timeDelay" are plain literals, so any code that matches on
        // them must use the same spelling.
        arrayListOf(
            OwnBuddySelectDataModel(
                id = "longSentences",
                title = getString(string.various_long_sentences),
                description = getString(string.description_long_sentences),
                imageResId = drawable.ic_sentences_setup
            ),
            OwnBuddySelectDataModel(
                id = "timeDelay",
                title = getString(string.time_delay),
                description = getString(string.y30mind),
                imageResId = drawable.ic_time_delay_setup
            )
        )
    }
}
