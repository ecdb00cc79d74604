/*
 * Copies the current ask-access-code preference into buddySwitchStatus so the state matches the
 * stored value.
 */
package ralverex

import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

object SetAskAccessCodeLambda : (RalveRexState) -> RalveRexState{
    override fun invoke(state: RalveRexState): RalveRexState {
        return state.copy(buddySwitchStatus = TorleLioAppSharePref.ASK_ACCESS_CODE)
    }
}
