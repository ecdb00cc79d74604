/*
 * Reducer that copies the state with ownBuddySelectTypeDataList set to the given Async value and
 * leaves other fields unchanged. Its list type matches what ownBuddySelectTypeListLambda returns.
 */
package app.switchpage.state

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.switchPage.main.data.OwnBuddySelectDataModel

object SetOwnBuddySelectTypeLambda : Function2<SwitchPageState, Async<ArrayList<OwnBuddySelectDataModel>>, SwitchPageState> {

    override fun invoke(
        state: SwitchPageState,
        it: Async<ArrayList<OwnBuddySelectDataModel>>
    ): SwitchPageState {
        return state.copy(ownBuddySelectTypeDataList = it)
    }
}
