/*
 * Zero-argument action that resets the scroll state of TextSelectionState.
 */
package text.foundation

class ResetScrollAction(val handler: TextSelectionState) : Function0<Unit> {
    override fun invoke() {
        handler.resetScroll()
    }
}
