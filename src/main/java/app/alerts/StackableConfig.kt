/*
 * Groups notifications under title as the stack key. summaryContent copies textRef once at invoke,
 * while summaryTitle reads subtextRef each time it is called. CountLabelFormatter builds the
 * description from the count.
 */
package app.alerts

import android.app.PendingIntent
import kotlin.jvm.internal.Ref
import io.karn.notify.entities.Payload

class StackableConfig(
    val title: String,
    val textRef: Ref.ObjectRef<String>,
    val intent: PendingIntent,
    val subtextRef: Ref.ObjectRef<String>
) : (Payload.Stackable) -> Unit {
    override fun invoke(p1: Payload.Stackable) {
        p1.apply {
            key = title
            summaryContent = textRef.element
            summaryTitle = StringRefProvider(subtextRef)
            summaryDescription = CountLabelFormatter
            clickIntent = intent
        }
    }
}
