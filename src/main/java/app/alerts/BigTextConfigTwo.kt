package app.alerts

import android.graphics.Bitmap
import io.karn.notify.entities.Payload

class BigTextConfigTwo(
    val title: String, val text: String, val bitmap: Bitmap
) : (Payload.Content.BigText) -> Unit {
    override fun invoke(p1: Payload.Content.BigText) {
        p1.apply {
            // The text is written to both text and expandedText; the bitmap here is never null.
            title = this@BigTextConfigTwo.title
            text = this@BigTextConfigTwo.text
            bigText = ""
            expandedText = this@BigTextConfigTwo.text
            largeIcon = this@BigTextConfigTwo.bitmap
        }
    }
}
