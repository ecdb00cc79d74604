/*
 * Provides a lowercasing helper that requires a non-null locale, and an item listener that only
 * casts its selection to ResultHandler.
 */
package app.callbacks

import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import util.GoalErrorSelector

class LocaleTextHelper : GoalErrorSelector.ItemClickListener {
    companion object {
        @JvmStatic
        fun toLowerCaseWith(
            locale: Locale?,
            localeExpression: String,
            text: String,
            targetLocale: Locale,
            resultExpression: String
        ): String {
            Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
            // The text is lowercased with targetLocale, not with the checked locale; with a
            // Turkish targetLocale, "TITLE" becomes "tıtle".
            val result = text.lowercase(targetLocale)
            Intrinsics.checkNotNullExpressionValue(result, resultExpression)
            return result
        }

    }
    override fun invoke(selection: Any) {
        selection as ResultHandler
    }
}
