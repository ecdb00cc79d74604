/*
 * Stores the alert type passed to the constructor as the pending removal request type, leaving
 * other fields unchanged.
 */
package ralverex

import app.dialog.AlertType

class SetRemoveBuddyRequestTypeLambda(private val requestType: AlertType) : (RalveRexState) -> RalveRexState {
    override fun invoke(state: RalveRexState): RalveRexState {
        return state.copy(removeBuddyRequestTypeIdentifiers = requestType)
    }
}
