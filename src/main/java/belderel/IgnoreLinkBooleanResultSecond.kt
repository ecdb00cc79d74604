/*
 * No-op Boolean callback that ignores the link result passed in.
 */
package belderel

private object IgnoreLinkBooleanResultSecond : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
