/*
 * Serves two unrelated callbacks, chosen by which constructor ran. The no-argument form fills a
 * Payload.Alerts with two labels, a red light and importance 1. The two-argument form removes an
 * observer from a lifecycle.
 */
package app.alerts

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import io.karn.notify.entities.Payload

class AlertingOrErrorHandler : (Any?) -> Unit {
    // 0: configures alerting, 1: detaches the observer from the lifecycle
    val kind: Int
    /**
     * Typed Any because it holds a String for kind 0 and a Lifecycle for kind 1. The casts in
     * invoke rely on each constructor pairing kind with matching primary and secondary values.
     */
    val primary: Any
    val secondary: Any

    constructor() {
        kind = 0
        primary = MyNotificationActionService.notificationLabelFive
        secondary = MyNotificationActionService.notificationLabelEleven
    }

    constructor(lifecycle: Lifecycle, observer: LifecycleObserver) {
        kind = 1
        primary = lifecycle
        secondary = observer
    }

    /**
     * Kind 0 needs a Payload.Alerts as p1; kind 1 ignores p1.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as Payload.Alerts).apply {
                    channelName = this@AlertingOrErrorHandler.primary as String
                    channelDescription = this@AlertingOrErrorHandler.secondary as String
                    lightColor = Color.RED
                    channelImportance = 1
                }
            }
            else -> {
                (primary as Lifecycle).removeObserver(secondary as LifecycleObserver)
            }
        }
    }
}
