package app.alerts

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import y8.c_2.b_2

class BigTextRefConfig(
    val titleRef: Ref.ObjectRef<String>,
    val textRef: Ref.ObjectRef<String>,
    val bitmapRef: Ref.ObjectRef<Bitmap?>
) : (b_2) -> Unit {
    override fun invoke(p1: b_2) {
        p1.apply {
            // Refs are read when invoked, not when built, so the latest values are used; the
            // bitmap may be null.
            a = titleRef.element
            b = textRef.element
            e = ""
            d = textRef.element
            c = bitmapRef.element
        }
    }
}
