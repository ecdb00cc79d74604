package app.blocklist.search

/**
 * Forwards the received result to a non-null callback.
 */
internal class AddKeywordWebsiteAppResultCallback(private val callback: ((Boolean) -> Unit)?) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        callback?.invoke(it)
    }
}
