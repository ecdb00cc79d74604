package app.callbacks

import android.content.Context
import android.widget.Toast
import app.toast.makeToast
import app.toast.makeToastFromRes

/**
 * Toasts for callers without a context at hand: show and showToast show at once on the
 * application context; makeText and the three-argument showToast return the Toast unshown.
 */
object ToastHelper {

    fun show(resId: Int, duration: Int) {
        makeToastFromRes(resId, null, duration).show()
    }

    fun show(message: String?, duration: Int) {
        makeToast(null, message, duration).show()
    }

    fun showToast(resId: Int, duration: Int) {
        makeToastFromRes(resId, null, duration).show()
    }

    fun showToast(msg: Int, context: Context?, duration: Int): Toast =
        makeToastFromRes(msg, context, duration)

    fun makeText(context: Context?, resId: Int, duration: Int): Toast =
        makeToastFromRes(resId, context, duration)

    fun makeText(resId: Int, context: Context?, duration: Int): Toast =
        makeToastFromRes(resId, context, duration)
}
