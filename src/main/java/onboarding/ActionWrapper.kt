/*
 * Adapts a callback into a function object whose invoke always runs it.
 */
package onboarding

class ActionWrapper(
    private val action: () -> Unit,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> action()
            else -> action()
        }
    }
}
