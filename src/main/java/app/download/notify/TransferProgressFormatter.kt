/*
 * Turns a pair of byte counts into a ProgressModel for a progress notification. It updates the
 * remaining-time estimate and converts both counts to decimal KB, MB, GB and TB. The size
 * formatter picks the size text, which is joined with the formatted remaining time as the sub
 * text, next to a percentage.
 */
package app.download.notify

import app.callbacks.StringConcatUtils
import app.download.StringResources
import app.format.DecimalFormatter
import app.format.TimingRecord
import models.ProgressModel
import app.progress.ProgressEstimator

class TransferProgressFormatter(
    val sizeEstimatorProvider: DecimalFormatter,
    val getLongAsStringHumanReadableTimeUseCase: StringResources,
    val timeEstimatorProvider: TimingRecord,
    val progressEstimatorProvider: ProgressEstimator
) {
    fun formatProgress(
        transferredBytes: Long,
        totalBytes: Long
    ): ProgressModel {
        val remainingTimeMillis = timeEstimatorProvider.updateTimeEstimate(transferredBytes, totalBytes)

        // Units use 1000 as the base, so 2,500,000 bytes gives 2500.0 KB, 2.5 MB and 0.0025 GB.
        val transferredSizeInKB = transferredBytes.toDouble() / 1000
        val totalSizeInKB = totalBytes.toDouble() / 1000
        val transferredSizeInMB = transferredBytes.toDouble() / 1000000
        val totalSizeInMB = totalBytes.toDouble() / 1000000
        val transferredSizeInGB = transferredBytes.toDouble() / 1000000000
        val totalSizeInGB = totalBytes.toDouble() / 1000000000
        val transferredSizeInTB = transferredBytes.toDouble() / 1000000000000
        val totalSizeInTB = totalBytes.toDouble() / 1000000000000

        val contentText = sizeEstimatorProvider.formatStorageSizes(transferredSizeInKB, totalSizeInKB, transferredSizeInMB, totalSizeInMB, transferredSizeInGB, totalSizeInGB, transferredSizeInTB, totalSizeInTB, transferredBytes, totalBytes)
        val progressPercentage = progressEstimatorProvider.calculateProgress(transferredBytes, totalBytes)
        val timeRemainingText = getLongAsStringHumanReadableTimeUseCase.formatDuration(remainingTimeMillis)
        // The result reads as the size text, then ", ", then the remaining-time text.
        val subText = StringConcatUtils.concatThree(contentText, ", ", timeRemainingText)
        return ProgressModel(subText, progressPercentage)
    }
}
