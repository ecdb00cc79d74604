package app.alerts

import app.alerting.AlertingConfig
import kotlin.Unit
import kotlin.jvm.internal.Ref

/**
 * Reads both holders only when invoked, so whatever they hold at that moment becomes the title and
 * message.
 */
class AlertStyler(
    private val titleHolder: Ref.ObjectRef<String>,
    private val messageHolder: Ref.ObjectRef<String>,
) : Function1<AlertingConfig, Unit> {
    override fun invoke(alerting: AlertingConfig) {
        alerting.title = titleHolder.element
        alerting.message = messageHolder.element
        alerting.color = -65536
        alerting.priority = 1
    }
}
