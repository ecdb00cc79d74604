package app.torlelio.listeners

import draggable.ValueHolder
import app.switchpage.state.SwitchPageListener
import org.syretec.torlelio.activities.MyAccountSettingActivity

/**
 * Runs one of three actions chosen by kind; target must be the type that kind casts to, or the
 * cast throws ClassCastException.
 */
class AccountSettingTask(
    private val target: Any?,
    private val kind: Int
) : (() -> Any?) {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val lambda = target as MyAccountSettingActivity
                MyAccountSettingActivity.reloadAccount(lambda)
                Unit
            }

            // A null target is allowed here and the call is skipped; the other kinds need a
            // non-null target.
            1 -> {
                val splashScreenActivity = target as SwitchPageListener?
                splashScreenActivity?.onResumed()
                Unit
            }

            else -> {
                val holder = target as ValueHolder
                // A non-null targetState is returned as is, so the offset below is only read when
                // no target is set.
                var value0 = holder.targetState.value
                if (value0 == null) {
                    val value = holder.offsetState.currentOffset()
                    // A NaN offset falls back to the current value unchanged.
                    value0 = if (value.isNaN()) {
                        holder.currentState.value
                    } else {
                        var value1 = holder.currentState.value
                        val converter = holder.converter()
                        val floatFrom = converter.toFloat(value1)
                        // Example: current maps to 3.0, offset is 5.0, so fromFloat(5.0, true) is
                        // used; a null result keeps the current value.
                        if (floatFrom != value && !floatFrom.isNaN()) {
                            // Look up a value above or below, depending on which side of the offset the current one lies
                            if (floatFrom < value) {
                                converter.fromFloat(value, true)?.let { value1 = it }
                            } else {
                                converter.fromFloat(value, false)?.let { value1 = it }
                            }
                        }
                        value1
                    }
                }
                return value0
            }
        }
    }
}
