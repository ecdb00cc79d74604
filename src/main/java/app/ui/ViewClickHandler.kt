package app.ui

import accountability.dialogs.AddWidgetGuideDialog
import android.view.View

/**
 * A single reusable [android.view.View.OnClickListener] whose action is
 * chosen by a fixed [mode] and applied to the captured [target].
 *
 * Modes:
 *  - 0 = clearable-field clear (target is [MeasureBlock])
 *  - any other value = dismiss dialog (target is [AddWidgetGuideDialog])
 */
class ViewClickHandler(@JvmField val target: Any, @JvmField val mode: Int) : View.OnClickListener {

	override fun onClick(view: View?) {
		when (mode) {
			0 -> {
				// With mode 0 any other target type makes this cast throw ClassCastException.
				val block = target as MeasureBlock
				// With no EditText nothing is cleared and onTextCleared is not called.
				block.editText?.apply {
					text?.clear()
					block.onTextCleared()
				}
			}

			else -> {
				val dialog = target as AddWidgetGuideDialog
				dialog.dismiss()
			}
		}
	}
}
