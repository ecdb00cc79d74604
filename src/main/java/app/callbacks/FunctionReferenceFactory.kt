/*
 * Item click listener whose invoke only casts the selection to ResultHandler.
 */
package app.callbacks

import util.GoalErrorSelector

class FunctionReferenceFactory : GoalErrorSelector.ItemClickListener {
    companion object {
    }
    override fun invoke(selection: Any) {
        selection as ResultHandler
    }
}
