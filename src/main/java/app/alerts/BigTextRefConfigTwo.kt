/*
 * Fills big-text content from Ref holders, reading each element only when invoked. The title and a
 * possibly null icon are copied across, the text is written to text and expandedText, and bigText
 * is cleared.
 */
package app.alerts

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import io.karn.notify.entities.Payload

class BigTextRefConfigTwo(
    val titleRef: Ref.ObjectRef<String>,
    val textRef: Ref.ObjectRef<String>,
    val bitmapRef: Ref.ObjectRef<Bitmap?>
) : (Payload.Content.BigText) -> Unit {
    override fun invoke(p1: Payload.Content.BigText) {
        p1.apply {
            title = titleRef.element
            text = textRef.element
            bigText = ""
            expandedText = textRef.element
            largeIcon = bitmapRef.element
        }
    }
}
