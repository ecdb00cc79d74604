package app.download

import android.text.format.DateUtils
import app.filedownload.worker.PluralProvider
import app.filedownload.worker.StringProvider

/**
 * pluralProvider is not a val, so only stringProvider is kept.
 */
class StringResources constructor(val stringProvider: StringProvider, pluralProvider: PluralProvider) {

    /** A time left as the clock-style "M:SS" or "H:MM:SS"; a negative time shows as 0:00. */
    fun formatDuration(millis: Long): String = DateUtils.formatElapsedTime(millis.coerceAtLeast(0) / 1000)
}
