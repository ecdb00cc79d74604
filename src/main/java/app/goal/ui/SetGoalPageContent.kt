/*
 * Draws the goal-setting screen in Compose, with one router choosing which page to show. The
 * router reads the selected screen from the view model's state and combines it with the ordinal of
 * the entry identifier to decide. It also draws a shared top bar and an optional video overlay,
 * and starts a looping video player. Each page is a LazyColumn built from GoalItems content
 * lambdas plus helper composables, and the header and summary pages read the saved goal from
 * shared-preference JSON. A single isShowDialog state is created in the router and passed down, so
 * pages can open the overlay that the router draws.
 */
package app.goal.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Modifier as ComposeModifier
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsLogger.logPageClick
import app.blocker.prompts.CommonUtils
import app.compose.widgets.TextButton
import app.navigation.closeScreen
import app.setgoal.SetGoalState
import app.theme2.BackgroundColor
import app.theme2.BorderColor
import app.theme2.BottomBarColor
import com.airbnb.mvrx.compose.collectAsState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetUserGoalListDisplayData
import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel
import goalsteps.SetGoalStep as SetGoalSelectedPageIdentifier
import org.syretec.torlelio.features.streakInfo.setGoalPage.identifier.SetGoalSetupIdentifier
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import videoplayer.rememberVideoPlayerState

@Composable
fun GoalHeaderPage(viewModel: SetGoalViewModel) {
    // Parses the JSON stored under the current-goal preference key; a null result or missing goal
    // falls back to 0 days. For example, a saved goal with totalGoalDays 30 becomes the string
    // "30" given to CloseLambda below.
    val dataUserGoal = CommonUtils.fromJson(
        GetUserGoalListDisplayData::class.java, TorleLioAppSharePref.GOAL_SETTING_CURRENT_DATA
    )
    val totalGoalDays = dataUserGoal?.totalGoalDays ?: 0
    val finalGoalStreakDays = totalGoalDays.toString()
    Box (
        modifier = ComposeModifier
            .fillMaxSize()
            .padding(30.dp)
    ) {
        // Items are emitted in the listed order. SpaceEvenly spreads them only when the list is
        // shorter than the screen.
        LazyColumn(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = GoalItems.goalFailedItem)
            item { CloseLambda(finalGoalStreakDays) }
            item(content = GoalItems.headingItem)
            item(content = GoalItems.subheadingItem)
            item(content = GoalItems.bottomDividerItem)
            item {
                SetGoalFailButton(
                    viewModel = viewModel,

                )
            }
        }
    }

}

@Composable
fun GoalSummaryPage(viewModel: SetGoalViewModel) {
    // Same preference lookup and 0 fallback as GoalHeaderPage; here the day string feeds
    // SetGoalInfoColumn.
    val dataUserGoal = CommonUtils.fromJson(
        GetUserGoalListDisplayData::class.java, TorleLioAppSharePref.GOAL_SETTING_CURRENT_DATA
    )

    val totalGoalDays = dataUserGoal?.totalGoalDays ?: 0
    val finalGoalStreakDays = totalGoalDays.toString()
    Box (
        modifier = ComposeModifier
            .fillMaxSize()
            .padding(30.dp)
    ) {
        LazyColumn(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = GoalItems.layoutColumnItem)
            item { SetGoalInfoColumn(finalGoalStreakDays) }
            item(content = GoalItems.goalSetItem)
            item(content = GoalItems.spacerWideItem)
            item(content = GoalItems.goalSummaryFooterItem)
            item { SetHigherGoalButton(viewModel) }
        }
    }
}

@Composable
fun GoalSetCompletePage(viewModel: SetGoalViewModel, isShowDialog: MutableState<Boolean>) {
    // Both casts throw ClassCastException if the composition is not hosted directly by a
    // FragmentActivity; only the FragmentActivity is used, by the close button.
    val activity = LocalContext.current as Activity
    val fragmentActivity = LocalContext.current as FragmentActivity

    Box(
        modifier = ComposeModifier
            .fillMaxSize()
            .padding(30.dp, 5.dp)
    ) {
        LazyColumn(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = GoalItems.titleItem)
            item(content = GoalItems.subtitleItem)
            item {
                SetGoalInfoColumnAlt(isShowDialog)
            }
            item(content = GoalItems.completeFooterItem)
        }
        // This bar is a sibling of the LazyColumn aligned to BottomCenter, so it is drawn over the
        // list's lower part instead of pushing it up. It is clipped before the background is
        // applied, so only the top corners are rounded.
        Box(
            modifier = ComposeModifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(BottomBarColor)
                .padding(top = 10.dp)
                .align(Alignment.BottomCenter)
        ) {
            // The click is logged before closing. runCatching swallows any exception from
            // closeScreen, so a failed close leaves the user on this page rather than crashing.
            TextButton(ComposeModifier, 2131034366, 2131034367, stringResource(2131887655), false, 0f) {
                logPageClick("SetGoal", "SetGoalFragment", "close_after_goal_setting")
                runCatching { closeScreen(fragmentActivity) }
            }
        }
    }
}

@Composable
fun SetGoalPageRouter(viewModel: SetGoalViewModel, goalIdentifier: SetGoalSetupIdentifier) {
    // Subscribes only to selectedScreen, so the router recomposes, and the when below picks a new
    // page, whenever the view model changes that field.
    val selectedScreen = viewModel.collectAsState(SetGoalState::selectedScreen)
    val activity = LocalContext.current as Activity
    // remember keeps this flag across recompositions. The same MutableState object is handed to
    // pages that can set it, and it is read at the bottom of this method to show the overlay.
    val isShowDialog = remember { mutableStateOf(false) }
    val videoPlayerState = rememberVideoPlayerState()

    // Keyed on Unit, this runs once when the router enters composition. It loads the single clip,
    // prepares it, starts playback when ready and repeats that one item forever.
    LaunchedEffect(Unit) {
        videoPlayerState.player.setMediaItem(MediaItem.fromUri("https://media.example/feature-videos/goal-setting.mp4"))
        videoPlayerState.player.prepare()
        videoPlayerState.player.playWhenReady = true
        videoPlayerState.player.repeatMode = Player.REPEAT_MODE_ONE
    }

    Surface(
        modifier = ComposeModifier.fillMaxSize(),
        color = BackgroundColor
    ) {
        Column (
            modifier = ComposeModifier.fillMaxWidth()
        ) {
            Row(
                modifier = ComposeModifier.padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131165521),
                    contentDescription = null,
                    modifier = ComposeModifier.clickable { activity.finish() },
                    tint = Color.White
                )
                Spacer(modifier = ComposeModifier.width(20.dp))
                Text(
                    text = stringResource(2131887354),
                    color = Color.White,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left
                    )
                )
            }
            // The page shown depends on the entry point and on the screen selected in the view model state
            when (goalIdentifier.ordinal) {
                // Ordinal 0: any screen other than SET_GOAL or GOAL_SET_COMPLETE, including
                // START_PAGE, shows the day-selection page. Because the branch uses the ordinal,
                // reordering the constants of SetGoalSetupIdentifier changes which pages each
                // entry point gets.
                0 -> when (selectedScreen.value) {
                    SetGoalSelectedPageIdentifier.START_PAGE -> GoalDaySelectionPage(viewModel, isShowDialog)
                    SetGoalSelectedPageIdentifier.SET_GOAL -> SetGoalInputPage(viewModel, false)
                    SetGoalSelectedPageIdentifier.GOAL_SET_COMPLETE -> GoalSetCompletePage(viewModel, isShowDialog)
                    else -> GoalDaySelectionPage(viewModel, isShowDialog)
                }
                // Ordinal 1 is the only branch that passes true to SetGoalInputPage, and its
                // default page is the summary.
                1 -> when (selectedScreen.value) {
                    SetGoalSelectedPageIdentifier.SET_GOAL -> SetGoalInputPage(viewModel, true)
                    SetGoalSelectedPageIdentifier.GOAL_SET_COMPLETE -> GoalSetCompletePage(viewModel, isShowDialog)
                    else -> GoalSummaryPage(viewModel)
                }
                else -> when (selectedScreen.value) {
                    SetGoalSelectedPageIdentifier.SET_GOAL -> SetGoalInputPage(viewModel, false)
                    SetGoalSelectedPageIdentifier.GOAL_SET_COMPLETE -> GoalSetCompletePage(viewModel, isShowDialog)
                    else -> GoalHeaderPage(viewModel)
                }
            }
        }

        // Emitted after the Column inside the Surface's content, so the overlay is drawn on top of
        // whichever page is showing.
        if (isShowDialog.value) {
            // This remember lives only while the flag is true. When the flag turns false, the
            // player leaves composition, and reopening the dialog builds a new ExoPlayer; the
            // router's looping player is passed alongside it.
            val player = remember { ExoPlayer.Builder(activity).build() }

            // The outer box caps the overlay at 350dp and the card inside at 300dp, leaving room
            // for the 10dp padding and the border.
            Box(
                modifier = ComposeModifier
                    .fillMaxWidth()
                    .heightIn(0.dp, 350.dp)
                    .padding(10.dp)
            ) {
                Card(
                    modifier = ComposeModifier
                        .fillMaxWidth()
                        .heightIn(0.dp, 300.dp)
                        .background(BackgroundColor)
                        .border(2.dp, BorderColor, RoundedCornerShape(10.dp))
                        .padding(10.dp)
                        .align(Alignment.Center),
                    backgroundColor = BackgroundColor,
                    elevation = 20.dp
                ) {
                    WatchVideoDialogContent(videoPlayerState, player, isShowDialog)
                }
            }
        }
    }
}

@Composable
fun SetGoalInputPage(viewModel: SetGoalViewModel, showDialog: Boolean) {
    // Kept as a State object and handed to GoalTargetSelector unchanged, so the selector reads the
    // current list each time it recomposes.
    val absistenceList = viewModel.collectAsState(SetGoalState::absistenceList)

    Box(
        modifier = ComposeModifier
            .fillMaxSize()
            .padding(30.dp)
    ) {
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = GoalItems.heroTextItem)
            item(content = GoalItems.sectionTextItem)
            // showDialog is the flag chosen by the router, true only for the ordinal-1 entry
            // point.
            item { GoalTargetSelector(showDialog, absistenceList, viewModel) }
            item { ConfirmClickAction(viewModel) }
        }
    }
}

@Composable
fun GoalDaySelectionPage(viewModel: SetGoalViewModel, isShowDialog: MutableState<Boolean>) {
    Box(
        modifier = ComposeModifier
            .fillMaxSize()
            .padding(30.dp, 5.dp)
    ) {

        // Unlike the other pages, no verticalArrangement is set, so items stack from the top.
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = GoalItems.dividerItem)
            item(content = GoalItems.startTitleItem)
            item(content = GoalItems.startSubtitleItem)
            item(content = GoalItems.startDescriptionItem)
            // The video section gets the router's shared flag, which is how this page can open the
            // overlay.
            item { SetGoalVideoSection(isShowDialog) }
            item(content = GoalItems.startFooterItem)
        }
        // Same bottom-bar layout as GoalSetCompletePage, overlaid on the list and rounded only at
        // the top.
        Box(
            modifier = ComposeModifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(BottomBarColor)
                .padding(top = 10.dp)
                .align(Alignment.BottomCenter)
        ) {
            // After logging, the tap only calls the view model. The visible page changes only if
            // the view model updates selectedScreen, which the router collects.
            TextButton(ComposeModifier, 2131034366, 2131034367, stringResource(2131888354), false, 0f) {
                logPageClick("SetGoal", "SetGoalFragment", "open_goal_day_selection_page")
                viewModel.openGoalDaySelection()
            }
        }
    }
}
