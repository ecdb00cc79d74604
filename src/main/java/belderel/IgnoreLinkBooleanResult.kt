/*
 * No-op Boolean callback that discards the link result it receives.
 */
package belderel

private object IgnoreLinkBooleanResult : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
