package app.alerts

import android.graphics.Color
import androidx.lifecycle.l_2
import b3.t_2
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import y8.b_2

class AlertingOrErrorHandler : (Any?) -> Unit {
    // 0: configures alerting, 1: detaches the observer from the lifecycle
    val kind: Int
    /**
     * Typed Any because the two constructors store different types; invoke casts them back
     * according to kind.
     */
    val primary: Any
    val secondary: Any

    constructor() {
        kind = 0
        // Labels are read once, at construction; later changes to the service labels are not seen.
        primary = MyNotificationActionService.notificationLabelFive
        secondary = MyNotificationActionService.notificationLabelEleven
    }

    constructor(lifecycle: l_2, observer: t_2) {
        kind = 1
        primary = lifecycle
        secondary = observer
    }

    /**
     * Kind 0 needs a b_2 as p1; kind 1 ignores p1.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as b_2).apply {
                    c = this@AlertingOrErrorHandler.primary as String
                    d = this@AlertingOrErrorHandler.secondary as String
                    f = Color.RED
                    e = 1
                }
            }
            else -> {
                (primary as l_2).c(secondary as t_2)
            }
        }
    }
}
