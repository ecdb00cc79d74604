package app.format

import app.filedownload.worker.StringProvider
import java.util.Locale

class DecimalFormatter(private val stringProvider: StringProvider) {

    /**
     * "<transferred> / <total> <unit>", in the largest decimal unit the total reaches, one decimal
     * each: 1,500,000 of 10,000,000 bytes gives "1.5 / 10.0 MB". Without a known total, only the
     * transferred amount is shown, in its own unit.
     */
    fun formatStorageSizes(
        transferredKB: Double, totalKB: Double,
        transferredMB: Double, totalMB: Double,
        transferredGB: Double, totalGB: Double,
        transferredTB: Double, totalTB: Double,
        transferredBytes: Long, totalBytes: Long,
    ): String {
        val reference = if (totalBytes > 0) totalBytes else transferredBytes
        val (transferred, total, unit) = when {
            reference >= 1_000_000_000_000 -> Triple(transferredTB, totalTB, "TB")
            reference >= 1_000_000_000 -> Triple(transferredGB, totalGB, "GB")
            reference >= 1_000_000 -> Triple(transferredMB, totalMB, "MB")
            reference >= 1_000 -> Triple(transferredKB, totalKB, "KB")
            else -> Triple(transferredBytes.toDouble(), totalBytes.toDouble(), "B")
        }
        val done = roundToOneDecimal(transferred)
        return if (totalBytes > 0) "$done / ${roundToOneDecimal(total)} $unit" else "$done $unit"
    }
    companion object {
        fun roundToOneDecimal(value: Double): Double {
            return String.format(Locale.US, "%.1f", value).toDouble()
        }
    }
}
