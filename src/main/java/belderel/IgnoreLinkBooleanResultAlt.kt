/*
 * No-op Boolean callback that accepts a link result and does nothing.
 */
package belderel

private object IgnoreLinkBooleanResultAlt : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
