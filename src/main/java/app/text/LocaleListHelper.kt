/*
 * Converts a Compose LocaleList into a platform locale list, either wrapped by LocaleSpanFactory
 * for use as a span or set directly on a text paint.
 */
package app.text

import androidx.annotation.DoNotInline
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint

internal object LocaleListHelper {
    @DoNotInline
    fun toPlatformLocaleList(localeList: LocaleList): Any {
        // Each entry's platformLocale is cast to AndroidLocale, so any other implementation throws
        // ClassCastException. Locale order is kept.
        return LocaleSpanFactory.create(
            ApiService.localeListOf(*localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray())
        )
    }

    @DoNotInline
    fun applyTextLocales(textPaint: AndroidTextPaint, localeList: LocaleList) {
        textPaint.setTextLocales(
            ApiService.localeListOf(*localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray())
        )
    }
}
