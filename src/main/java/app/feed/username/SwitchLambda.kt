/*
 * Wraps one of three behaviours in a single function object chosen by an integer at construction.
 * The captured target is read differently per branch. It can be a message string, a view or a
 * Compose State, and the argument must match it or the cast throws.
 */
package app.feed.username

import android.view.MotionEvent
import androidx.compose.runtime.State
import android.view.View as c_2

/**
 * Shared lambda: [variant] 0 sets the edit text error of the state, 1 forwards a motion event
 * to the captured view, any other value applies the float transform held by the captured state.
 */
class SwitchLambda : Function1<Any?, Any?> {
    val target: Any?
    val variant: Int

    constructor(target: Any?, variant: Int) {
        this.target = target
        this.variant = variant
    }

    override fun invoke(arg: Any?): Any? =
        when (variant) {
            0 -> {
                val st: FeedSetUserNameState = arg as FeedSetUserNameState
                val s: String = target as String
                // The flag follows the message. For example, "" yields (false, ""), which clears
                // the error, while any text yields (true, text).
                val cond = s.isNotEmpty()
                val message = s
                val pair: Pair<Boolean, String> = cond to message
                val newState: FeedSetUserNameState = st.copy(editTextErrorMessage = pair)
                newState
            }

            1 -> {
                val mv: MotionEvent = arg as MotionEvent
                val action: Int = mv.actionMasked
                val currentAccent: c_2 = target as c_2
                when (action) {
                    // Masked actions 0 through 6 are the standard MotionEvent touch actions and go
                    // to the touch path. Hover, scroll and similar actions go to the generic path.
                    0, 1, 2, 3, 4, 5, 6 -> {
                        val handledTouch: Boolean = currentAccent.dispatchTouchEvent(mv)
                        handledTouch
                    }

                    else -> {
                        val handledGeneric: Boolean = currentAccent.dispatchGenericMotionEvent(mv)
                        handledGeneric
                    }
                }
            }

            else -> {
                // Any Number is accepted and narrowed to Float. For example, an Int 3 becomes
                // 3.0f.
                val value: Float = (arg as Number).toFloat()
                val state: State<*> = target as State<*>
                @Suppress("UNCHECKED_CAST")
                val transform = state.value as Function1<Any?, Any?>
                // The State must hold a function whose result is a Float, or this cast throws.
                transform(value) as Float
            }
        }
}
