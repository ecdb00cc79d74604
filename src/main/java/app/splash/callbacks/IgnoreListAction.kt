/*
 * Casts its argument to List<String> and does nothing more with it.
 */
package app.splash.callbacks

object IgnoreListAction : (Any) -> Unit {
    override fun invoke(wordList: Any) {
        wordList as List<String>
    }
}
