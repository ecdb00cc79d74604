/*
 * Wraps either a goal item or a callback. As an item listener it passes the item to the handler's
 * handleSelection, and as a success listener it calls the wrapped object as a function with the
 * task result.
 */
package app.callbacks

import com.google.android.gms.tasks.OnSuccessListener
import credentials.ResultCallback
import goals.GoalItem
import util.GoalErrorSelector

class FunctionSuccessListener : GoalErrorSelector.ItemClickListener, OnSuccessListener<Any?> {
    private val wrapped: Any

    constructor(function: ResultHandler.Factory, item: GoalItem) {
        this.wrapped = item
    }

    constructor(function: ResultCallback) {
        this.wrapped = function
    }

    override fun invoke(selection: Any) {
        (selection as ResultHandler).handleSelection(wrapped as GoalItem)
    }

    override fun onSuccess(result: Any?) {
        wrapped as (Any?) -> Any
        wrapped.invoke(result)
    }
}
