package app.alerts

import android.graphics.Bitmap
import y8.c_2.b_2

class BigTextConfigOne(
    val title: String, val text: String, val largeIcon: Bitmap
) : (b_2) -> Unit {
    override fun invoke(p1: b_2) {
        p1.apply {
            // The text is written to both b and d; the icon here is never null.
            a = this@BigTextConfigOne.title
            b = this@BigTextConfigOne.text
            e = ""
            d = this@BigTextConfigOne.text
            c = this@BigTextConfigOne.largeIcon
        }
    }
}
