package app.blocker.prompts

import android.content.Context
import android.widget.PopupWindow

/**
 * The base of the app's popups: a PopupWindow built for [context], whose content view, size and
 * placement each popup sets itself.
 */
open class BasePopupWindow(context: Context) : PopupWindow(context)
