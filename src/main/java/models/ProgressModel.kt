package models

/** One progress update of a download: the "<sizes>, <time left>" [message] and the [percentage]. */
data class ProgressModel(
    val message: String,
    val percentage: Int,
)
