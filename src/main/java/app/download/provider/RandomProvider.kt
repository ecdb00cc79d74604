package app.download.provider

import kotlin.random.Random

/** Ids for download notifications; each download gets its own. */
open class RandomProvider {
    /** A positive id; the worker also uses the id after it for the result notification. */
    open fun provideNotificationId(): Int = Random.nextInt(1, Int.MAX_VALUE - 1)
}
