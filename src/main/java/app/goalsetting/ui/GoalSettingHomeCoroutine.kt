package app.goalsetting.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * The returned block does nothing until launched; every launch calls state.scrollTo(1) again.
 */
fun GoalSettingHomeCoroutine(state: ScrollState): suspend CoroutineScope.() -> Unit = {
    state.scrollTo(1)
}
