/*
 * Routes a partner-friend request for one switch item, based on the ASK_ACCESS_CODE preference
 * read at the moment of invocation.
 */
package app.switchpage.state

import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.model.enums2.PartnerSentenceType

class PartnerFriendRequestLambda(
    private val switchPageDataModel: SwitchPageDataModel,
    private val fragment: SwitchPageFragment
) : () -> Unit {

    override fun invoke() {
        // If the flag is true, the view model receives a PARTNER_FRIEND request. If it is false,
        // the fragment's long-sentences flow runs instead.
        if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
            fragment.viewModel.requestPartnerOrTimeDelay(switchPageDataModel, PartnerSentenceType.PARTNER_FRIEND)
        } else {
            fragment.handleLongSentencesFlow(switchPageDataModel)
        }
    }
}
