/*
 * No-op Boolean callback that discards the result it is given.
 */
package belderel

private object IgnoreBooleanResultAlt : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
