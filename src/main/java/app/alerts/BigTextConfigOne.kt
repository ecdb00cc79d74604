package app.alerts

import android.graphics.Bitmap
import io.karn.notify.entities.Payload

class BigTextConfigOne(
    val title: String, val text: String, val largeIcon: Bitmap?
) : (Payload.Content.BigText) -> Unit {
    override fun invoke(p1: Payload.Content.BigText) {
        p1.apply {
            // The text is written to both text and expandedText; the icon may be null.
            title = this@BigTextConfigOne.title
            text = this@BigTextConfigOne.text
            bigText = ""
            expandedText = this@BigTextConfigOne.text
            largeIcon = this@BigTextConfigOne.largeIcon
        }
    }
}
