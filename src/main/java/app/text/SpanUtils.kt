/*
 * Attaches Android color, font-size and locale spans to a Spannable range after converting Compose
 * TextUnit, Color and LocaleList values. Every span uses exclusive-exclusive flags, so text
 * inserted at either edge of the range is not covered.
 */
package app.text

import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

/**
 * Converts the input to pixels for SP type, or em-multiplied with the input font size for EM
 * type inputs.
 * Returns NaN for unknown input types.
 */
fun convertToPx(size: TextUnit, resolvedFontSize: Float, density: Density): Float {
    return when (size.type) {
        TextUnitType.Sp -> {
            // Above a font scale of 1.05, the size is taken as a fraction of the resolved font
            // size in sp and mapped back to pixels with the same ratio. Example: 10sp against a
            // 40px font that converts to 20sp gives 10 / 20 * 40 = 20px.
            if (density.fontScale > 1.05) {
                size.value / with(density) { resolvedFontSize.toSp() }.value * resolvedFontSize
            } else {
                with(density) { size.toPx() }
            }
        }
        // Example: 1.5em with a 16px resolved size gives 24px.
        TextUnitType.Em -> size.value * resolvedFontSize
        else -> Float.NaN
    }
}

/**
 * Set the color span if Color is specified.
 */
fun setColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
    // Unspecified adds no span, leaving the inherited text color.
    if (color != Color.Unspecified) {
        spannable.setSpan(
            ForegroundColorSpan(color.toArgb()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Set the fontsize as [AbsoluteSizeSpan] on [Spannable] between [start] and [end].
 */
fun setFontSizeSpan(
    spannable: Spannable,
    fontSize: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    // Sp becomes an absolute pixel size rounded to the nearest int, with false meaning pixels
    // rather than dip. Unlike convertToPx, there is no font-scale branch here. Em becomes a
    // multiplier of the surrounding size, and any other type adds no span.
    when (fontSize.type) {
        TextUnitType.Sp -> {
            spannable.setSpan(
                AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        TextUnitType.Em -> {
            spannable.setSpan(
                RelativeSizeSpan(fontSize.value),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun setLocaleSpan(spannable: Spannable, localeList: LocaleList?, startIndex: Int, endIndex: Int) {
    // A null list adds nothing.
    if (localeList == null) return
    // From API 24 the whole list is used. Below that, LocaleSpan takes a single locale, so the
    // first entry is used, or the current default's first entry when the list is empty.
    val localeSpan = if (Build.VERSION.SDK_INT >= 24) {
        LocaleListHelper.toPlatformLocaleList(localeList)
    } else {
        LocaleSpan(
            (
                (if (localeList.localeList.isEmpty()) {
                    LocaleList.current.first().platformLocale
                } else {
                    localeList.first().platformLocale
                }) as AndroidLocale
            ).javaLocale
        )
    }

    spannable.setSpan(
        localeSpan,
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
