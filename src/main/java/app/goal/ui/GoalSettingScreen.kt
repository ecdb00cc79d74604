/*
 * Draws a bordered goal picker that shows the current label beside a trophy icon and, when tapped,
 * expands a capped scrolling list of "N day(s)" options built from goalOptions. Two remembered
 * states drive it: expandedState controls whether the list is shown, and state holds the label in
 * the header. The stored goal's totalGoalDays (0 when missing) and showAll together decide which
 * options appear. Picking an option writes its label into the header, collapses the list and
 * passes the raw number to callback, in that order.
 */
package app.goal.ui

import org.syretec.torlelio.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blocker.prompts.CommonUtils
import app.theme2.ThemeColors
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetUserGoalListDisplayData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@Composable
fun GoalSettingScreen(
    text: String,
    goalOptions: List<Int>?,
    showAll: Boolean,
    callback: OnGoalValueChanged
) {
    // Labels are built with Context.getString because the LazyColumn builder lambda is not
    // composable, so stringResource cannot be called there.
    val geProtectedContext = LocalContext.current
    val expandedState = remember { mutableStateOf(false) }
    // remember has no key, so only the first text argument is ever used; a later text passed by
    // the caller does not replace the header once it has been composed.
    val state = remember { mutableStateOf(text) }


    // This is not remembered, so it is read again on every recomposition, and the result may be
    // null.
    val goalSettingData = CommonUtils.fromJson(
        GetUserGoalListDisplayData::class.java,
        TorleLioAppSharePref.GOAL_SETTING_CURRENT_DATA
    )
    // A missing record gives 0, and with 0 the filter below lets every option through.
    val currentValue = goalSettingData?.totalGoalDays ?: 0

    // Remembering the lambda hands clickable the same instance on each recomposition.
    val toggle = remember { { expandedState.value = !expandedState.value } }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, ThemeColors.paletteShade20, RoundedCornerShape(10.dp))
            .padding(15.dp)
            .clickable(onClick = toggle)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    painter = painterResource(R.drawable.trophy_icon),
                    null,
                    tint = ThemeColors.paletteShade20
                )
                Spacer(modifier = Modifier.width(width = 10.dp))
                Text(
                    text = state.value,
                    color = ThemeColors.paletteShade20,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Left
                    ),
                )

            }
            // The list is composed only while expanded, with the default enter and exit
            // animations.
            AnimatedVisibility(expandedState.value) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 0.dp, max = 220.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,

                    ) {
                    // A null goalOptions leaves the expanded list empty.
                    if (goalOptions != null) {
                        for (value in goalOptions) {
                            // && binds tighter than ||, so this reads value < currentValue, or
                            // both equal to 1, or no stored goal, or showAll. For example, with
                            // currentValue 7 and options [1, 3, 7, 14], only 1 and 3 are shown
                            // unless showAll is set.
                            if (value < currentValue || currentValue == 1 && value == 1 || currentValue == 0 || showAll) {
                                // With value 5 the label is the prefix, " 5 ", the plural word and
                                // a trailing space; value 1 picks the singular string.
                                val label = geProtectedContext.getString(R.string.goal_option_prefix) + " " + value + " " +
                                        geProtectedContext.getString(if (value == 1) R.string.day else R.string.days) + " "
                                item {
                                    Spacer(modifier = Modifier.height(10.dp))
                                    // Keying on label, callback and value rebuilds the handler
                                    // only when one of them changes.
                                    val onSelect = remember(label, callback, value) {
                                        {
                                            state.value = label
                                            // Options exist only while the list is expanded, so
                                            // flipping the flag here always collapses it.
                                            expandedState.value = !expandedState.value
                                            // The header label is updated before callback runs, so
                                            // the header already shows the choice by the time the
                                            // callback receives the value.
                                            callback(value)
                                        }
                                    }
                                    Text(
                                        text = label,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable(onClick = onSelect),
                                        color = ThemeColors.paletteShade20,
                                        style = MaterialTheme.typography.bodyLarge.copy(
                                            fontSize = 25.sp,
                                            fontWeight = FontWeight.Medium,
                                            textAlign = TextAlign.Center
                                        ),
                                    )
                                    Spacer(modifier = Modifier.height(10.dp))
                                }
                            }
                            // When every option is shown, the list ends after the first value above the current goal
                            if (showAll && value > currentValue) break
                        }
                    }
                }
            }


        }
    }
}
