package app.blocklist.search

/**
 * Marks the list page's callback and reducer classes that only the page itself creates.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class ListInternal
