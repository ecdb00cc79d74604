/*
 * Draws a bordered, tappable "focus streaks" info card with two stacked headings on the left and a
 * fire image on the right. The class keeps a MutableState<Boolean> supplied by the caller, and its
 * invoke operator, called with a lazy list item scope, composes the card. The card never reads
 * that state itself; it only builds an ExpandToggleAction from it as its click handler, so
 * whatever is shown or hidden is left to code that reads the same state.
 */
package app.goal.ui

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemeColors

/**
 * The caller owns expandedState and can share it with other content; since invoke is an operator,
 * an instance is called like a function, for example InfoCardItem(state)(this) inside an item
 * block.
 */
class InfoCardItem(private val expandedState: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The remembered action is rebuilt only when a different MutableState instance is
            // passed in, not when its value changes.
            val onToggleExpanded = remember(expandedState) {
                ExpandToggleAction(expandedState)
            }

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .border(2.dp, ThemeColors.paletteShade19, RoundedCornerShape(10.dp))
                    .padding(horizontal = 38.dp, vertical = 10.dp)
                    .clickable(onClick = onToggleExpanded)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The smaller 16sp heading sits above the larger 24sp one.
                        Text(
                            text = stringResource(R.string.focus_streaks),
                            color = Color.White,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Left
                            ),
                        )
                        Text(
                            text = stringResource(R.string.info),
                            color = Color.White,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontSize = 24.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Left
                            ),
                        )
                    }
                    // With a null contentDescription, accessibility services treat the image as
                    // decorative and skip it.
                    Image(
                        painter = painterResource(R.drawable.fire_icon),
                        contentDescription = null
                    )
                }
            }
        }
    }
}
