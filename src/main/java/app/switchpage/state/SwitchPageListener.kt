/*
 * Contract between the switch page screen and its host: dialog dismissal, back, resume and refresh
 * events, item clicks, long clicks and toggles, message input, and buddy type choice.
 */
package app.switchpage.state

import app.tips.BuddyType
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

interface SwitchPageListener {
    fun onDialogDismissed()

    fun onOwnBuddyAdded()

    fun onBackClicked()

    fun onResumed()

    fun onRefresh()

    fun onMessageClearCheck()

    fun onItemClicked(selectOption: SwitchPageDataModel)

    fun onItemLongClicked(selectOption: SwitchPageDataModel)

    fun onSwitchToggled(selectOption: SwitchPageDataModel, isChecked: Boolean)

    fun onMessage(isChecked: String?)

    fun onBuddyTypeSelected(buddyType: BuddyType)
}
