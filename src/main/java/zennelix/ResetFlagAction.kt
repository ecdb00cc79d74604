/*
 * Click action that sets the dismissed flag back to false.
 */
package zennelix

import androidx.compose.runtime.MutableState as j0_2

class ResetFlagAction(val dismissed: j0_2<Boolean>) : Function0<Unit> {
    override operator fun invoke() { dismissed.value = false }
}
