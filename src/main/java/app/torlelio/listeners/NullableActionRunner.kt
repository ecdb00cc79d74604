/*
 * Runs an optional action and returns Unit, or null when the action is null; both kind branches
 * behave the same.
 */
package app.torlelio.listeners

class NullableActionRunner(private val action: (() -> Any?)?, private val kind: Int) :
    (() -> Unit?) {
    override fun invoke(): Unit? {
        return when (kind) {
            0 -> {
                action?.let {
                    it()
                    Unit
                }
            }

            else -> {
                action?.let {
                    it()
                    Unit
                }
            }
        }
    }
}
