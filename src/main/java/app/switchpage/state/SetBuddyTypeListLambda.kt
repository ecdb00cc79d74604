/*
 * Reducer that copies the state with buddySelectTypeDataList set to the given Async value,
 * whatever its stage, and leaves every other field unchanged.
 */
package app.switchpage.state

import app.tips.BuddyType
import com.airbnb.mvrx.Async

object SetBuddyTypeListLambda : Function2<SwitchPageState, Async<ArrayList<Pair<Int, BuddyType>>>, SwitchPageState> {

    override fun invoke(
        state: SwitchPageState,
        it: Async<ArrayList<Pair<Int, BuddyType>>>
    ): SwitchPageState {
        return state.copy(buddySelectTypeDataList = it)
    }
}
