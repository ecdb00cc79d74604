package app.goal.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blocker.prompts.CommonUtils
import app.compose.widgets.TextButton
import app.setgoal.SetGoalState
import app.theme2.BorderColor
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.compose.collectAsState
import com.google.android.exoplayer2.ExoPlayer
import org.syretec.torlelio.R
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetUserGoalListDisplayData
import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import videoplayer.PlayerScreen
import videoplayer.VideoPlayerState

/** Large white text, as the set-goal pages write their headlines. */
@Composable
private fun GoalText(text: String, fontSize: Int, fontWeight: FontWeight = FontWeight.Medium) {
    Text(
        text = text,
        color = Color.White,
        style = MaterialTheme.typography.h5.copy(fontSize = fontSize.sp, fontWeight = fontWeight, textAlign = TextAlign.Center)
    )
}

/** "<days> Days" in the headline size. */
@Composable
private fun GoalDaysText(days: String) {
    GoalText("$days ${stringResource(R.string.days)}", 43, FontWeight.Bold)
}

/** The days of the goal that was not reached, on the failed-goal page. */
@Composable
fun CloseLambda(finalGoalStreakDays: String) {
    GoalDaysText(finalGoalStreakDays)
    Spacer(modifier = Modifier.height(20.dp))
}

/** Starts over after a failed goal with the choice of days. */
@Composable
fun SetGoalFailButton(viewModel: SetGoalViewModel) {
    Spacer(modifier = Modifier.height(20.dp))
    TextButton(Modifier, 2131034366, 2131034367, stringResource(R.string.set_new), true, 0f) {
        viewModel.openSetGoal()
    }
}

/** The current goal's days, on the reached-goal summary. */
@Composable
fun SetGoalInfoColumn(finalGoalStreakDays: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        GoalText(stringResource(R.string.current_value), 18)
        Spacer(modifier = Modifier.height(10.dp))
        GoalDaysText(finalGoalStreakDays)
    }
}

/** Goes on from a reached goal to choosing a higher one. */
@Composable
fun SetHigherGoalButton(viewModel: SetGoalViewModel) {
    TextButton(Modifier, 2131034366, 2131034367, stringResource(R.string.set_goals), true, 0f) {
        viewModel.openSetGoal()
    }
}

/** The goal just set, with the link that opens the goal-setting video. */
@Composable
fun SetGoalInfoColumnAlt(isShowDialog: MutableState<Boolean>) {
    val goal = CommonUtils.fromJson(GetUserGoalListDisplayData::class.java, TorleLioAppSharePref.GOAL_SETTING_CURRENT_DATA)
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
        GoalDaysText((goal?.totalGoalDays ?: 0).toString())
        Spacer(modifier = Modifier.height(20.dp))
        SetGoalVideoSection(isShowDialog)
    }
}

/** A card that opens the goal-setting video. */
@Composable
fun SetGoalVideoSection(isShowDialog: MutableState<Boolean>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp)
            .border(2.dp, BorderColor, RoundedCornerShape(10.dp))
            .clickable { isShowDialog.value = true }
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(Icons.Default.PlayArrow, contentDescription = null, tint = Color.White, modifier = Modifier.height(48.dp))
    }
}

/**
 * Plays the goal-setting video of [videoPlayerState]; the close icon hides the dialog. [player]
 * belongs to this dialog and is released with it.
 */
@Composable
fun WatchVideoDialogContent(videoPlayerState: VideoPlayerState, player: ExoPlayer, isShowDialog: MutableState<Boolean>) {
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Icon(
            Icons.Default.Close,
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.align(Alignment.End).clickable { isShowDialog.value = false }
        )
        PlayerScreen(Modifier.fillMaxWidth().heightIn(0.dp, 250.dp), videoPlayerState) {}
    }
}

/**
 * The goal's days to choose from. With [showAll] (a higher goal after a reached one) the list goes
 * on past the current goal.
 */
@Composable
fun GoalTargetSelector(showAll: Boolean, absistenceList: State<Async<List<Int>>>, viewModel: SetGoalViewModel) {
    GoalSettingScreen(
        stringResource(R.string.title_set_your_goal),
        absistenceList.value(),
        showAll,
        OnGoalValueChanged { viewModel.selectAbsistence(it) }
    )
}

/** Saves the picked goal; nothing happens before a number of days is picked or while saving. */
@Composable
fun ConfirmClickAction(viewModel: SetGoalViewModel) {
    val absistence by viewModel.collectAsState(SetGoalState::absistence)
    val isLoading by viewModel.collectAsState(SetGoalState::isLoading)
    Spacer(modifier = Modifier.height(30.dp))
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(Modifier, 2131034366, 2131034367, stringResource(R.string.set_goals), absistence != null, 0f) {
            if (absistence != null && !isLoading) viewModel.saveGoal()
        }
    }
}
