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
}
