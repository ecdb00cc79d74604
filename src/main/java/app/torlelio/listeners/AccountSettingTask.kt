package app.torlelio.listeners

import app.switchpage.state.SwitchPageListener
import org.syretec.torlelio.activities.MyAccountSettingActivity

/**
 * Runs one of two actions chosen by kind; target must be the type that kind casts to, or the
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

            // A null target is allowed here and the call is skipped; kind 0 needs a non-null
            // target.
            else -> {
                val splashScreenActivity = target as SwitchPageListener?
                splashScreenActivity?.onResumed()
                Unit
            }
        }
    }
}
