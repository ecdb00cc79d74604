package app.format

import filedownload.worker.StringProvider
import java.util.Locale

class DecimalFormatter(private val stringProvider: StringProvider) {
    companion object {
        fun roundToOneDecimal(value: Double): Double {
            return String.format(Locale.US, "%.1f", value).toDouble()
        }
    }
}
