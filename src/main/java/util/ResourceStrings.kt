package util

import androidx.annotation.StringRes
import appcontext.AppContextProvider

/**
 * String resources read outside composition, against the application context.
 */
object ResourceStrings {
    fun getString(@StringRes resId: Int): String = AppContextProvider.getAppContext().getString(resId)
}
