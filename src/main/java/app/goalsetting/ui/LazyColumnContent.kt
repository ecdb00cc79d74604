/*
 * Builds the streak page's list content as a callable that is given a LazyListScope and adds two
 * items. The first item stacks a flame animation, a white circular badge showing the current
 * streak day and hours, a card with the longest streak, and a tappable relapse button. The second
 * item's content comes from ItemLambdaHolder. Streak text is read from State holders during
 * composition, so value changes recompose the item. The button only writes true into the shared
 * isLoading flag, and whatever observes that flag reacts to it.
 */
package app.goalsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.widgets.LottieAnimation
import app.theme2.ThemeColors
import org.syretec.torlelio.R

/**
 * The four text States are read inside the item content, not at construction, so one instance
 * keeps showing fresh values; isLoading is a MutableState because the button writes to it.
 */
class LazyColumnContent(
    private val currentStreakDay: State<String>,
    private val currentStreakHours: State<String>,
    private val longestStreakDay: State<String>,
    private val longestStreakHours: State<String>,
    private val isLoading: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * Items are registered in the order they are called here, and that order fixes their order in
     * the list.
     */
    override fun invoke(scope: LazyListScope) {
        val lazyListScope = scope
        run {
            // A null key makes Compose identify this item by its position, so adding items before
            // it would change its identity.
            lazyListScope.item(key = null, contentType = null) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(550.dp)) {
                    val context = LocalContext.current
                    // The animation is declared first in the Box, so the badge and the bottom
                    // column declared after it paint on top of it.
                    LottieAnimation(context, "streak_card_flame.json", Modifier.size(500.dp), 1.0f, -1)
                    // Round badge centred over the flame animation
                    Box(modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .background(Color.White, RoundedCornerShape(100.dp))
                        .align(Alignment.Center)) {
                        // The inner 160dp box fixes the badge size; the outer box has no size of
                        // its own, wraps it, and both are centred in the 550dp parent.
                        Box(modifier = Modifier
                            .size(160.dp)
                            .background(Color.White, RoundedCornerShape(100.dp))
                            .align(Alignment.Center)) {
                            Column(modifier = Modifier.align(Alignment.Center), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                                Spacer(modifier = Modifier.height(10.dp))
                                // A 32sp line height on 32sp text keeps the day line tight above
                                // the hours line; both strings are shown exactly as given, with no
                                // formatting here.
                                Text(text = currentStreakDay.value, color = ThemeColors.paletteShade25, style = MaterialTheme.typography.bodyLarge.copy(fontSize = 32.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, lineHeight = 32.sp))
                                Text(text = currentStreakHours.value, color = ThemeColors.paletteShade26, style = MaterialTheme.typography.bodyLarge.copy(fontSize = 22.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center))
                                Text(text = stringResource(id = R.string.str_streak_viewing_image_day), color = Color.Black, style = MaterialTheme.typography.bodyLarge.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center))
                            }
                        }
                    }
                    // This column is bottom-aligned inside the same 550dp box, so taller spacers,
                    // card text or button grow it upward toward the centred badge and can overlap
                    // it.
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent, RectangleShape)
                        .align(Alignment.BottomCenter)) {
                        Spacer(modifier = Modifier.height(40.dp))
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .background(ThemeColors.streakCardBackground, RoundedCornerShape(10.dp))
                            .padding(16.dp)) {
                            Text(text = buildAnnotatedString {
                                // Label, spaced colon, day in SemiBold, then a space and hours in
                                // Medium are joined; with day D and hours H the line reads label :
                                // D H.
                                append(stringResource(id = R.string.str_streak_longest_streak) + " : ")
                                withStyle(SpanStyle(color = ThemeColors.streakValueColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)) {
                                    append(longestStreakDay.value)
                                }
                                withStyle(SpanStyle(color = ThemeColors.streakValueColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)) {
                                    append(" ${longestStreakHours.value}")
                                }
                            }, modifier = Modifier.fillMaxWidth(), color = ThemeColors.paletteShade22, style = MaterialTheme.typography.bodyLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
                            )
                        }
                        Spacer(modifier = Modifier.height(30.dp))
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            .border(2.dp, ThemeColors.relapseButtonBorderColor, RoundedCornerShape(10.dp))
                            .composed {
                                // The clickable sits inside composed so that remember can keep one
                                // interaction source per use site; a null indication shows no
                                // press ripple.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) {
                                    // Only sets the flag to true; nothing in this class clears it,
                                    // so it stays true until other code resets it.
                                    isLoading.value = true
                                }
                            }) {
                            Text(text = stringResource(id = R.string.str_streak_relapse_message), modifier = Modifier.align(Alignment.Center), style = MaterialTheme.typography.bodyLarge.copy(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center))
                        }
                    }
                }
            }
            // The second item reuses a prebuilt content lambda from ItemLambdaHolder, also with a
            // null key and content type.
            val composable_LazyItemScope_null = ItemLambdaHolder.itemContent
            lazyListScope.item(key = null, contentType = null, content = composable_LazyItemScope_null)
        }
    }
}
