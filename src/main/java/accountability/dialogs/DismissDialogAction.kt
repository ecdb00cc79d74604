/*
 * Dismisses the given website dialog when invoked as a callback.
 */
package accountability.dialogs

class DismissDialogAction(private val dialog: BlockerWebsiteDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
