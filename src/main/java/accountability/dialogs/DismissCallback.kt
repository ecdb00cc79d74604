/*
 * No-argument callback whose only action is to dismiss the KeywordDialog it was given.
 */
package accountability.dialogs

public class DismissCallback(
    val dialog: KeywordDialog
) : Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()


    }
}
