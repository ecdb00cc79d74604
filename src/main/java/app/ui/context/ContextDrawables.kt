/*
 * Looks up a drawable by resource id, either as a Context extension or as a plain function taking
 * the context. From Java, the plain function is named getDrawableOf.
 */
package app.ui.context

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

internal object ContextDrawables {
    private val localTypedValue by lazy { TypedValue() }

    @JvmField
    val contextDrawable: Int = 0

    fun Context.getContextDrawable(drawableId: Int): Drawable? {
        return getDrawable(drawableId)
    }

    /** The same lookup with the context passed in. */
    @JvmName("getDrawableOf")
    fun getContextDrawable(context: Context, drawableId: Int): Drawable? = context.getContextDrawable(drawableId)
}
