/*
 * Function object that is invoked once per styled range. For each SpanStyle it asks the injected
 * resolver for a Typeface and sets that as a TypefaceSpan on the wrapped Spannable.
 */
package app.text

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/**
 * Sets a [TypefaceSpan] resolved from the font attributes of each span style.
 */
internal class TypefaceSpanSetter(
    private val spannable: Spannable,
    private val typefaceResolver: (
        fontFamily: FontFamily?,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?
    ) -> Typeface
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(style: SpanStyle, start: Int, end: Int) {
        // Missing weight, style and synthesis fall back to FontWeight.Normal, FontStyle(0) and
        // FontSynthesis(1). fontFamily is passed through as is, so the resolver must accept null.
        val result = typefaceResolver(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle(0),
            style.fontSynthesis ?: FontSynthesis(1)
        )

        // The exclusive-exclusive flag keeps text inserted at the range edges out of this
        // typeface.
        spannable.setSpan(
            TypefaceSpan(result),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
