/*
 * Parameterless callback that dispatches a StateActionLambda, built from the view model and the
 * value 1, back to that same view model.
 */
package switchPage.buddyAdded.ui

import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel
import app.purchase.StateActionLambda

class RalveRexDismissAction(
    private val buddyModel: RalveRexViewModel
) : () -> Unit {
    override fun invoke() {
        buddyModel.dispatch(StateActionLambda(buddyModel, 1))
    }
}
