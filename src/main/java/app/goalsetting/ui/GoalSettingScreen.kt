/*
 * Shows a goal-setting screen with a scrollable list built from streak values in the view model, a
 * confirmation dialog for resetting the goal, and a blocking loading overlay. GoalSettingScreen
 * reads state slices from GoalSettingPageViewModel and passes the streak values, together with a
 * shared dialog flag, to LazyColumnContent. While that flag is true, ShowConfirmDialog is drawn
 * over the list. Its "yes" path invokes the function built by RelapseAction and then clears the
 * flag, and its other paths only clear it.
 */
package app.goalsetting.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.torlelio.features.streakInfo.goalSetting.GoalSettingPageViewModel
import app.compose.widgets.LoadingIndicator
import app.compose.animation.AnimatedDialog

/**
 * Draws a dimmed full-screen backdrop with a centered animated dialog and hands the three
 * callbacks straight to ResetGoalConfirmation.
 */
@Composable
fun ShowConfirmDialog(
    closeCall: () -> Unit,
    noClick: () -> Unit,
    yesClick: () -> Unit
) {
    // Starts hidden and is switched to visible at once so the dialog animates in
    val visibleState = remember { MutableTransitionState(false) }
    // Setting true again on later recompositions does not change the state, so the animation only
    // moves from hidden to visible once for each time the dialog enters composition.
    visibleState.targetState = true

    // Dimmed full-screen backdrop with the dialog centered on top
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
    ) {
        Box(modifier = Modifier.align(Alignment.Center)) {
            AnimatedDialog(visibleState) {
                ResetGoalConfirmation(
                    closeCall = closeCall,
                    noClick = noClick,
                    yesClick = yesClick
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GoalSettingScreen(
) {
    val viewModel: GoalSettingPageViewModel = mavericksViewModel()

    // These four stay as State objects, without `by`, and go to LazyColumnContent unread, so this
    // function does not read their values itself.
    val currentStreakDay = viewModel.collectAsState { CurrentStreakDayProperty.get(it) }
    val currentStreakHours = viewModel.collectAsState { CurrentStreakHoursProperty.get(it) }
    val longestStreakDay = viewModel.collectAsState { LongestStreakDayProperty.get(it) }
    val longestStreakHours = viewModel.collectAsState { LongestStreakHoursProperty.get(it) }
    // These two are read here through `by`, so any change to either one recomposes the whole
    // screen.
    val isLoading by viewModel.collectAsState { IsLoadingProperty.get(it) }
    val relapseStatus by viewModel.collectAsState { IsRelapseLoadingProperty.get(it) }
    // The relapse button of the streak card opens the confirmation through this flag.
    val showResetGoalDialog = remember{ mutableStateOf(false)}
    val context = LocalContext.current
    // The blocking indicator shows while the streak data loads or a relapse reset is still
    // Loading, so it also covers the wait after "yes" triggers the relapse.
    val isBlockingUiVisible = isLoading || (relapseStatus is Loading<*>)

    // The effect is keyed on the list state, so it runs when the screen first enters composition
    // and scrolls the list back to the first item.
    val listState = rememberLazyListState()
    LaunchedEffect(listState) {
        listState.scrollToItem(0)
    }


    Box(modifier = Modifier.fillMaxSize()){
        Box(modifier = Modifier
            .fillMaxSize().padding(horizontal = 16.dp)){
            LazyColumn(
                state = listState,
                content = LazyColumnContent(
                    currentStreakDay, currentStreakHours, longestStreakDay, longestStreakHours,
                    showResetGoalDialog
                )
            )
        }

        // The dialog exists in composition only while the flag is true, so clearing the flag on
        // any path removes it, and the next opening creates a fresh transition state.
        if (showResetGoalDialog.value) {
            ShowConfirmDialog(
                closeCall = {
                    showResetGoalDialog.value = false
                },
                noClick = {
                    showResetGoalDialog.value = false
                },
                yesClick = {
                    RelapseAction(viewModel, showResetGoalDialog)()
                    showResetGoalDialog.value = false
                }
            )
        }
        // It is the last child of the outer Box, so the indicator is drawn above both the list and
        // the dialog.
        LoadingIndicator(context = context, showLottie = isBlockingUiVisible)
    }
}
