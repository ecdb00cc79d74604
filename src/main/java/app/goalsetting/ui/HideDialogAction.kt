/*
 * Callable that hides a dialog by setting its shared visibility flag false.
 */
package app.goalsetting.ui

import androidx.compose.runtime.MutableState

class HideDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    showDialog.value = false
  }
}
