/*
 * Passes a Boolean result straight on to the caller's callback, if set.
 */
package app.blocklist.search

internal class DeleteKeywordWebsiteAppResultCallback(private val callback: ((Boolean) -> Unit)?) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        callback?.invoke(it)
    }
}
