/*
 * No-op Boolean callback for callers that must pass one but ignore the result.
 */
package belderel

private object IgnoreBooleanResult : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
