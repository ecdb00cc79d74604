package text.foundation

import android.app.Activity

import app.auth2.AuthCallbackAdapter
import app.auth2.AuthManager
import app.blocker.prompts.CommonUtils
import app.callbacks.ToastHelper
import app.pinsetup.PasswordResetCallback

import kotlin.jvm.internal.Ref

/**
 * mode selects the behaviour, and the constructor arguments are read differently in each mode. The
 * casts throw if the types do not match.
 */
class DialogActionHandler(
    val activity: Any?,
    val text: Any?,
    val title: Any?,
    val callback: Any?,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // A null connection or a non-scrollable state returns a no-op result without
                // starting a session.
                val connection = activity as I0.P_2? ?: return EmptyCallback()
                val scrollState = text as ScrollState
                if (!scrollState.isScrollable) return EmptyCallback()

                // The handle is filled in after the callback is built, so the callback can reach
                // the session that owns it.
                val sessionHandle = Ref.ObjectRef<I0.Z_2?>()
                val callback0 = TextFieldCallback(
                    scrollState.processor,
                    scrollState.onValueChange,
                    sessionHandle
                )
                val coreController = connection.a
                coreController.e(
                    title as I0.N_2,
                    callback as I0.z_2,
                    callback0,
                    scrollState.onImeAction
                )
                val handle = I0.Z_2(connection, coreController)
                connection.b.set(handle)
                sessionHandle.element = handle
                scrollState.inputSession = handle
                EmptyCallback()
            }

            else -> {
                // In this mode p1 must be a non-null Boolean.
                val result = p1 as Boolean
                // Only a true result triggers reauthentication, using the normalized email and
                // title.
                if (result) {
                    ToastHelper.show(2131887837, 0)
                    val normalizedEmail = CommonUtils.normalizeEmail(text as String)
                    val callback = callback as PasswordResetCallback
                    val callback0 = AuthCallbackAdapter(callback)
                    AuthManager.reauthenticate(
                        3,
                        activity as Activity,
                        normalizedEmail,
                        title as String,
                        callback0
                    )
                } else {
                    ToastHelper.show(2131888346, 0)
                }
                Unit
            }
        }
    }

}
