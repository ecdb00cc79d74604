package app.alerts

import android.graphics.Bitmap
import y8.c_2.b_2

class BigTextConfigTwo(
    val title: String, val text: String, val bitmap: Bitmap
) : (b_2) -> Unit {
    override fun invoke(p1: b_2) {
        p1.apply {
            // The text is written to both b and d; the bitmap here is never null.
            a = this@BigTextConfigTwo.title
            b = this@BigTextConfigTwo.text
            e = ""
            d = this@BigTextConfigTwo.text
            c = this@BigTextConfigTwo.bitmap
        }
    }
}
