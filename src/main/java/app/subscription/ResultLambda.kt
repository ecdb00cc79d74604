/*
 * Packs two function shapes into one (Any?) -> Any? class. The callback constructor forwards a
 * Boolean result, and the no-argument constructor yields a provider that returns its stored
 * target.
 */
package app.subscription

class ResultLambda private constructor(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {
    /**
     * Uses kind 1 with a null target, so invoke always returns null.
     */
    constructor() : this(1, null)

    constructor(callback: ((Boolean) -> Unit)?) : this(0, callback)

    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val it = arg as Boolean
                val onResult = target as ((Boolean) -> Unit)?
                if (it) {

                    onResult?.invoke(true)
                } else {

                    onResult?.invoke(false)
                }
                return Unit
            }
            else -> {
                // Provider form: ignores the given list and hands back the stored value
                return target
            }
        }
    }
}
