/*
 * A zero-argument callback whose only effect is dismissing the given BlockerAppsDialog.
 */
package accountability.dialogs

class DismissAction(private val dialog: BlockerAppsDialog) : kotlin.Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
