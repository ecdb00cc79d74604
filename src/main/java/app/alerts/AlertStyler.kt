/*
 * Copies the current strings from the two Ref holders into the alert channel's name and
 * description on each invoke, then sets fixed light colour and importance values on the same
 * Payload.Alerts.
 */
package app.alerts

import io.karn.notify.entities.Payload
import kotlin.Unit
import kotlin.jvm.internal.Ref

class AlertStyler(
    private val titleHolder: Ref.ObjectRef<String>,
    private val messageHolder: Ref.ObjectRef<String>,
) : Function1<Payload.Alerts, Unit> {
    override fun invoke(alerting: Payload.Alerts) {
        alerting.channelName = titleHolder.element
        alerting.channelDescription = messageHolder.element
        alerting.lightColor = -65536
        alerting.channelImportance = 1
    }
}
