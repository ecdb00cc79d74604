/*
 * Callable that hides a sheet by setting its shared visibility flag false.
 */
package app.goalsetting.ui

import androidx.compose.runtime.MutableState

class HideSheetAction(private val showSheet: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    showSheet.value = false
  }
}
