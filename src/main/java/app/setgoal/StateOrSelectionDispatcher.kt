package app.setgoal

import goalsteps.SetGoalStep
import java.io.Serializable
import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel

// Kind 0 sets the payload step as the selected screen of the state;
// any other kind forwards the selected nav item to the payload callback, if present.
class StateOrSelectionDispatcher(
    val kind: Int,
    val payload: Serializable?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs a SetGoalState argument and a SetGoalStep payload, or these casts
                // throw ClassCastException.
                val old = arg as SetGoalState
                val step = payload as SetGoalStep
                return old.copy(selectedScreen = step)
            }

            else -> {
                val item = arg as MainActivityNavItemModel
                // A null payload passes this cast; the item is then ignored and Unit is still
                // returned.
                val onSelect = payload as ((MainActivityNavItemModel) -> Unit)?
                if (onSelect != null) onSelect(item)
                return Unit
            }
        }
    }
}
