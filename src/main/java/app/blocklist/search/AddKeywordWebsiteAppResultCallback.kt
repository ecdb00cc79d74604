package app.blocklist.search

/**
 * Forwards true to a non-null callback, ignoring the received result.
 */
internal class AddKeywordWebsiteAppResultCallback(private val callback: ((Boolean) -> Unit)?) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        callback?.invoke(true)
    }
}
