/*
 * Clears any pending removal alert type back to NONE; other fields stay unchanged.
 */
package ralverex

import app.dialog.AlertType

object ResetRemoveBuddyRequestTypeLambda : (RalveRexState) -> RalveRexState {
    override fun invoke(state: RalveRexState): RalveRexState {
        return state.copy(removeBuddyRequestTypeIdentifiers = AlertType.NONE)
    }
}
