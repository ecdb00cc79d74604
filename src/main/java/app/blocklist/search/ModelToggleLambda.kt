package app.blocklist.search

import app.torlelio.settings.StateUpdater

import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

/**
 * Applies the received flag to the view model's state.
 */
class ModelToggleLambda(
    val model: NewKeywordWebsiteAppListViewModel
) : Function1<Boolean, Unit> {
    /**
     * Lets the setter be passed wherever a (Boolean) -> Unit is expected.
     */
    override operator fun invoke(p1: Boolean) {
        model.updateState { StateUpdater(1, p1)(this) as NewKeywordWebsiteAppListState }
    }
}
