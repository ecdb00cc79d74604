package app.format

/**
 * A mutable holder whose fields all start at zero until set.
 */
class TimingRecord {
    var firstSeenTime: Long = 0
    var lastSeenTime: Long = 0
    var durationMillis: Long = 0
    var lastUpdatedTime: Long = 0
    var count: Int = 0

    /**
     * Records a progress report and returns the estimated time left in milliseconds, from the
     * average speed since the first report; 0 until a speed can be measured.
     */
    fun updateTimeEstimate(transferredBytes: Long, totalBytes: Long): Long {
        val now = System.currentTimeMillis()
        if (count == 0) firstSeenTime = now
        lastSeenTime = now
        count += 1
        val elapsed = now - firstSeenTime
        if (elapsed > 0 && transferredBytes > 0 && totalBytes > transferredBytes) {
            val bytesPerMilli = transferredBytes.toDouble() / elapsed
            durationMillis = ((totalBytes - transferredBytes) / bytesPerMilli).toLong()
            lastUpdatedTime = now
        } else if (totalBytes in 1..transferredBytes) {
            durationMillis = 0
        }
        return durationMillis
    }
}
