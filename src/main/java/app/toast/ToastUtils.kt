package app.toast

import android.content.Context
import android.widget.Toast
import appcontext.AppContextProvider

/**
 * Toast builders: each returns the Toast unshown, so callers decide when to show() it. A null
 * context falls back to the application context.
 */
fun makeToastFromRes(
    textRes: Int,
    context: Context? = AppContextProvider.getAppContext(),
    duration: Int = Toast.LENGTH_SHORT
): Toast = Toast.makeText(context ?: AppContextProvider.getAppContext(), textRes, duration)

fun makeToast(
    context: Context?,
    message: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT
): Toast = Toast.makeText(context ?: AppContextProvider.getAppContext(), message, duration)

fun makeToast(resId: Int, context: Context?, duration: Int = Toast.LENGTH_SHORT): Toast =
    makeToastFromRes(resId, context, duration)

fun makeToast(message: CharSequence?): Toast =
    makeToast(AppContextProvider.getAppContext(), message, Toast.LENGTH_SHORT)

@JvmName("makeToastIn")
fun Context.makeToast(message: CharSequence?, duration: Int): Toast = makeToast(this, message, duration)
