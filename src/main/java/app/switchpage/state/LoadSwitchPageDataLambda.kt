/*
 * Holds one switch item and, when invoked, passes it to the view model's onSwitchToggled with a
 * null firebaseEventName.
 */
package app.switchpage.state

import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

class LoadSwitchPageDataLambda(
    private val switchPageDataModel: SwitchPageDataModel,
    private val fragment: SwitchPageFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onSwitchToggled(
            selectedItem = switchPageDataModel,
            firebaseEventName = null
        )
    }
}
