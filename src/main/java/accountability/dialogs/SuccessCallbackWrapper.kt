/*
 * Passes each success result unchanged to an untyped callback. The callback must implement
 * Function1, or the cast throws ClassCastException.
 */
package accountability.dialogs

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.chip.ChipGroup

class SuccessCallbackWrapper(private val callback: Any) : ChipGroup.c_2, OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // Forward the result to the wrapped function
        @Suppress("UNCHECKED_CAST")
        (callback as Function1<Any?, Any?>).invoke(result)
    }
}
