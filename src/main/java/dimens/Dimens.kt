package dimens

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes from the 360dp-wide design, scaled to the screen's width: on a 411dp-wide screen 16
 * becomes about 18.3. The dp helpers return Dp; the text-size helpers return the scaled number,
 * which callers turn into sp.
 */
private const val DESIGN_WIDTH_DP = 360f

private fun scale(value: Number): Float {
    val metrics = Resources.getSystem().displayMetrics
    val screenWidthDp = metrics.widthPixels / metrics.density
    return value.toFloat() * screenWidthDp / DESIGN_WIDTH_DP
}

fun scaledDp(value: Number): Dp = scale(value).dp

val Number.scaledDp: Dp get() = scaledDp(this)

fun dimenDp(value: Number): Dp = scaledDp(value)

fun adaptiveDp(value: Number): Dp = scaledDp(value)

fun scaledSp(value: Number): Float = scale(value)

val Number.scaledSp: Float get() = scaledSp(this)

fun scaledTextSize(value: Number): Float = scaledSp(value)

val Number.scaledTextSize: Float get() = scaledSp(this)

val Number.scaledFontSize: Float get() = scaledSp(this)

fun dimenSp(value: Number): Float = scaledSp(value)

fun adaptiveTextSize(value: Number): Float = scaledSp(value)
