/*
 * Displays a user's streak history as grouped cards, with an empty state and a loading overlay.
 * PelmeRaContent reads the streak map and the longest streak from PelmeRaViewModel's state and
 * reformats each entry's times into display strings. It then hands those strings to
 * StreakItemContent, one card per streak. EmptyStateContent appears only when there are no entries
 * and loading has finished.
 */
package pelmera.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.widgets.LoadingIndicator
import app.pelmera.PelmeRaState
import app.theme2.ThemeColors
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import org.joda.time.DateTime
import org.syretec.torlelio.R
import org.syretec.torlelio.features.streakInfo.goalSetting.data.AllStreakData
import org.syretec.torlelio.features.streakInfo.strekHistory.PelmeRaViewModel
import org.joda.time.format.DateTimeFormat

/**
 * Recomposes whenever the collected state slices change. Each map entry becomes a centered heading
 * followed by a list of cards.
 */
@Composable
fun PelmeRaContent(viewModel: PelmeRaViewModel) {
    // Only used to feed LoadingIndicator at the end of the layout.
    val context: Context = LocalContext.current
    // Holds an async value: it is Loading while data is fetched, and invoking it yields the held
    // data or null.
    val pelmeRaList by viewModel.collectAsState(PelmeRaState::pelmeRaList)
    val maxStreak by viewModel.collectAsState(PelmeRaState::maxStreak)
    // Gates both the empty state and the overlay, so during loading neither list content nor the
    // empty message is shown.
    val isLoading = pelmeRaList is Loading

    Box(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The state is cast rather than typed. Keys are expected to be heading strings and
            // values lists of AllStreakData; any other shape fails at the casts below.
            val listData = pelmeRaList() as Map<*, *>?
            if (listData != null && listData.isNotEmpty()) {
                Spacer(modifier = Modifier.height(0.dp).fillMaxWidth())
                // Entries render in the map's own iteration order, each heading followed by its
                // streak cards.
                listData.entries.forEach {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = it.key as String,
                            color = ThemeColors.paletteShade24,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier.fillMaxWidth().padding(12.dp)
                        )
                    }
                    (it.value as List<AllStreakData>).forEach { stack ->
                        val time = stack.totalTime ?: 0L
                        // A null totalTime counts as zero. For example, 93,784,000 ms gives 93784
                        // s, 1563 min, 26 h and 1 day.
                        val seconds = time / 1000
                        val minute = seconds / 60
                        val hour = minute / 60
                        // The remainders then give 2 h, 3 m and 4 s, so the string becomes
                        // "1:2:3:4". Seconds are never shown on the card.
                        val day = hour / 24
                        val diffTime =
                            "$day:${hour % 24}:${minute % 60}:${seconds % 60}".split(":")
                        // Split parts in the example give "1d" and "2h 3m".
                        val diffTimeString1 = "${diffTime[0]}d"
                        val diffTimeString2 = "${diffTime[1]}h ${diffTime[2]}m"
                        // A missing start or end time falls back to the current time, so
                        // the card still prints a date.
                        val startTime = stack.startTime
                            ?: DateTime().millis
                        // The "dd MMM" pattern prints the day and the abbreviated month name in
                        // the default locale.
                        val startTimeString = DateTimeFormat.forPattern("dd MMM")
                            .print(DateTime(startTime))
                        val endTime =
                            stack.endTime ?: DateTime().millis
                        val endTimeString = DateTimeFormat.forPattern("dd MMM")
                            .print(DateTime(endTime))
                        // The highlight test compares the raw totalTime, not the zero fallback,
                        // against maxStreak. So every streak that ties the longest is highlighted.
                        StreakItemContent(
                            diffTimeString1,
                            diffTimeString2,
                            startTimeString,
                            endTimeString,
                            stack.totalTime == maxStreak
                        )
                    }
                }
            } else {
                // With null or empty data, the empty state appears only after loading ends.
                if (!isLoading) EmptyStateContent()
            }
            // Adds fixed bottom space after either the cards or the empty state.
            Spacer(modifier = Modifier.height(80.dp).fillMaxWidth())
        }
        // Drawn as the last child of the Box, so it sits on top of the column.
        LoadingIndicator(context, isLoading, color = colorResource(2131035235))
    }
}

/**
 * Centers an illustration over a message. Its 100dp top padding plus the 100dp spacer pushes the
 * content down the screen.
 */
@Composable
fun EmptyStateContent() {
    Column(
        modifier = Modifier.padding(start = 0.dp, top = 100.dp, end = 0.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(100.dp).fillMaxWidth())
        Image(
            painter = painterResource(R.drawable.ic_empty_state),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
                .height(180.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillHeight
        )

        Text(
            text = stringResource(R.string.goal_stack_empty_state),
            color = colorResource(2131034192),
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
        // Balances the top spacing below the message.
        Spacer(modifier = Modifier.height(100.dp).fillMaxWidth())
    }
}

/**
 * Renders one streak card with the duration on the left and the date range on the right. A null
 * isLongest is treated the same as false.
 */
@Composable
fun StreakItemContent(
    timeStringD: String?,
    timeStringHM: String?,
    startTime: String?,
    endTime: String?,
    isLongest: Boolean?
) {
    // The padding before the background acts as an outer margin. The padding after it insets the
    // content inside the rounded card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .height(80.dp)
            .background(ThemeColors.cardBackground, RoundedCornerShape(10.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = buildAnnotatedString {
                // The day count and the hour/minute part share a color, but the day part is bold
                // and the hour/minute part is semibold. Longest streaks switch both to the
                // highlight color.
                withStyle(
                    SpanStyle(
                        color = if (isLongest == true) ThemeColors.longestStreakColor else ThemeColors.streakColor,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // A null day string renders as nothing.
                    append(timeStringD ?: "")
                }
                withStyle(
                    SpanStyle(
                        color = if (isLongest == true) ThemeColors.longestStreakColor else ThemeColors.streakColor,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(" $timeStringHM")
                }
            },
            color = ThemeColors.paletteShade24,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left
            )
        )
        // The start date and the localized "to" word sit on the first line, and the end date sits
        // on the second.
        Text(
            text = "$startTime ${stringResource(R.string.to)}\n$endTime",
            color = ThemeColors.paletteShade24,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left
            )
        )
    }
}
