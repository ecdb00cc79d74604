package app.progress

/** The share of a download that has arrived, in percent. */
class ProgressEstimator {

    /** 0 to 100; 0 while the total is unknown (not positive). */
    fun calculateProgress(transferredBytes: Long, totalBytes: Long): Int {
        if (totalBytes <= 0) return 0
        return (transferredBytes * 100 / totalBytes).toInt().coerceIn(0, 100)
    }
}
