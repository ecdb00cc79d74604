/*
 * Immutable Mavericks state for the switch page. Each loaded list, instructionMailSent and
 * resultState are Async values that start Uninitialized, so observers can tell the not-yet-loaded
 * state apart from loading, success and failure.
 */
package app.switchpage.state

import app.tips.BuddyType
import app.tips.CardLayout
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.R.string
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.switchPage.main.data.OwnBuddySelectDataModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

/**
 * The default button text is read from the application context only when a state is built without
 * that argument. Reducers such as SetBuddyTypeListLambda use copy, which keeps the existing text.
 */
data class SwitchPageState(
    val solmeDexButtonText: String = BlockerApplication.context().getString(string.block_me),
    val instructionMailSent: Async<Boolean> = Uninitialized,
    val switchPageDataList: Async<ArrayList<Pair<CardLayout, List<SwitchPageDataModel>>>> = Uninitialized,
    val buddySelectTypeDataList: Async<ArrayList<Pair<Int, BuddyType>>> = Uninitialized,
    val ownBuddySelectTypeDataList: Async<ArrayList<OwnBuddySelectDataModel>> = Uninitialized,
    val premiumSectionActive: Boolean = true,
    val clickedSwitchData: SwitchPageDataModel? = null,
    val resultState: Async<Pair<*, *>> = Uninitialized
) : MavericksState
