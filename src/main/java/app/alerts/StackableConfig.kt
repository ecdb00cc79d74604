package app.alerts

import android.app.PendingIntent
import kotlin.jvm.internal.Ref
import y8.g_2

class StackableConfig(
    val title: String,
    val textRef: Ref.ObjectRef<String>,
    val intent: PendingIntent,
    val subtextRef: Ref.ObjectRef<String>
) : (g_2) -> Unit {
    override fun invoke(p1: g_2) {
        p1.apply {
            a = title
            // textRef is read once, now; subtextRef is read later, on every provider call.
            c = textRef.element
            d = StringRefProvider(subtextRef)
            e = CountLabelFormatter
            b = intent
        }
    }
}
