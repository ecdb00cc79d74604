package app.goalsetting.ui

import C.I_2
import kotlinx.coroutines.CoroutineScope

/**
 * The returned block does nothing until launched; every launch calls state.k(1) again.
 */
fun GoalSettingHomeCoroutine(state: I_2): suspend CoroutineScope.() -> Unit = {
    state.k(1)
}
