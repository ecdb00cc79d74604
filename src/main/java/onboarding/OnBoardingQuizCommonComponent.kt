/*
 * Reusable Compose pieces for onboarding quiz screens, all sized through scaledDp and
 * scaledFontSize so they follow the app's scaling. Callers supply the text, colours, numbers and
 * callbacks, and each function draws from those inputs. The only internal state is remembered per
 * call site. The answer option keeps a one-way tapped flag that drives both its tick icon and a
 * single callback, and the result bar keeps a flag that a delayed effect sets to reveal a bar. The
 * progress bars hold no state and fill width by the ratio of progress to max.
 */
package onboarding

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import dimens.scaledFontSize
import kotlinx.coroutines.delay
import org.syretec.torlelio.R
import theme.numberBadgeColor
import theme.primaryTextColor
import theme.progressFillColor

/**
 * Full-width pill button. The caller's modifier goes on an outer Box, so its default vertical
 * padding falls outside the coloured shape. The inner Box draws the background, takes the click
 * and then applies textModifiers.
 */
@Composable
fun ContinueButton(
    text: String,
    borderRadiusDp : Dp = 50.scaledDp,
    colors: Color = colorResource(R.color.switch_default_color),
    textColor: Color = colorResource(R.color.white),
    modifier: Modifier = Modifier.fillMaxWidth().padding(vertical = 10.scaledDp),
    textModifiers: Modifier = Modifier.padding(16.scaledDp),
    onClick : () -> Unit
) {
    Box(
        modifier = modifier
    ) {
        // Background comes before clickable and textModifiers, so the padding from textModifiers
        // is both coloured and clickable. The "continue" test tag is attached to whatever
        // textModifiers the caller passes, so it stays even when the default padding is replaced.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors, RoundedCornerShape(borderRadiusDp))
                .clickable { onClick() }
                .then(
                    textModifiers.semantics(mergeDescendants = false) {
                        testTag = "continue"
                    }
                )
        ) {
            // The text fills the width and is centre-aligned, so it sits in the middle of the
            // padded pill whatever its length.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = textColor,
                    fontSize = 17.scaledFontSize.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
/**
 * Draws one left-aligned sentence built from three parts, with only the middle part in bold.
 */
@Composable
fun StyledTextLine(
    startString : String,
    boldString : String,
    endString : String
) {
    val annotatedString = buildAnnotatedString {
        append(startString)
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            // The spaces around the bold part are added here, so callers pass startString and
            // endString without edge spaces. For example, "You can", "save" and "time" render as
            // "You can save time" with "save" in bold.
            append(" $boldString ")
        }
        append(endString)
    }
    Text(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.titleMedium.copy(
            color = primaryTextColor,
            fontSize = 20.scaledFontSize.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Left
        )
    )
}
/**
 * Tappable answer row. The first tap sets the remembered clicked flag, and the flag never resets.
 * Setting it swaps the number badge for a tick and restarts the effect keyed on clicked, which
 * calls callback. Later taps change nothing, so callback runs at most once while this row stays in
 * composition. The index is used only to build the row's test tag.
 */
@Composable
fun OnBoardingQuestionOption(
    isSelected: MutableState<Int>,
    number: String,
    optionText: String,
    index : Int,
    callback : () -> Unit,
) {
    var clicked by remember {
        mutableStateOf(false)
    }
    val mutableInteractionSource = remember {
        MutableInteractionSource()
    }

    // Notify the caller once the option has been tapped.
    LaunchedEffect(clicked) {
        // The effect also runs on first composition, when clicked is still false, so this guard
        // stops callback from firing before any tap.
        if (clicked) {
            callback()
        }
    }

    // Background comes before clickable and padding, so the rounded white area, the ripple and the
    // padding all cover the full row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.scaledDp))
            .semantics {
                testTag = "selected_option_$index"
            }
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = ripple(radius = 190.scaledDp)
            ) {
                // Sets the flag only once. This keeps the effect key from changing again after the
                // first tap.
                if(!clicked){
                    clicked =true
                }
            }
            .padding(14.scaledDp)
            .animateContentSize(animationSpec = tween(1000)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tick and the badge share the 32-unit size, so the option text keeps its position
        // when one replaces the other.
        if (clicked) {
            Image(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = null,
                modifier = Modifier.size(32.scaledDp)
            )
        } else {
            Box(
                modifier = Modifier
                    .size(32.scaledDp)
                    .background(numberBadgeColor, RoundedCornerShape(50.scaledDp))
            ) {
                Text(
                    text = number,
                    modifier = Modifier.align(Alignment.Center),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontSize = 13.scaledFontSize.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(16.scaledDp))
        Text(
            text = optionText,
            style = MaterialTheme.typography.titleMedium.copy(
                color = primaryTextColor,
                fontSize = 16.scaledFontSize.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Left
            )
        )
        Spacer(modifier = Modifier.height(12.scaledDp))
    }
}

/**
 * Column that shows a label and then, 500 ms after entering composition, a coloured bar topSpacing
 * scaled units tall. The column's animateContentSize with a 2000 ms tween animates the height
 * change, so the bar appears to grow in. For example, topSpacing 120 grows the column by 120
 * scaled units plus the bar's corner radius area.
 */
@Composable
fun PercentageIncreaseOfResult(
    text: String,
    topSpacing: Int,
    color: Color
) {
    var showProgressBar by remember { mutableStateOf(false) }

    // A Unit key runs this effect only once per entry into composition; recompositions do not
    // restart the delay.
    LaunchedEffect(Unit) {
        delay(500)
        showProgressBar = true
    }

    Column(
        modifier = Modifier
            .width(80.scaledDp)
            .animateContentSize(animationSpec = tween(2000)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleMedium.copy(
                color = Color.White,
                fontSize = 13.scaledFontSize.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            ),
        )
        Spacer(modifier = Modifier.height(8.scaledDp))
        if (showProgressBar) {
            // The bar is added only after the delay, so the column's first measured height
            // excludes it, and that gives the size animation a change to run.
            Box(
                modifier = Modifier
                    .animateContentSize()
                    .width(80.scaledDp)
                    .height(topSpacing.scaledDp)
                    .background(color, RoundedCornerShape(10.scaledDp))
            )
        }
    }
}


/**
 * Horizontal track of fixed height whose inner fill spans progress divided by max of the width.
 * For example, progress 3 with max 12 gives a ratio of 0.25, so the fill covers a quarter of the
 * track.
 */
@Composable
fun ProgressBar(
    progress: Int,
    max: Int,
    backgroundColor: Color = Color.White,
    progressColor: Color = progressFillColor
) {
    val progressRatio = progress.toFloat() / max.toFloat()
    Box(
        modifier = Modifier
            .height(8.scaledDp)
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.scaledDp)
                .background(backgroundColor, RoundedCornerShape(50.scaledDp))
        ) {
            // Clipping before the background rounds the fill's own ends, so a partial fill also
            // shows pill-shaped corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progressRatio)
                    .height(8.scaledDp)
                    .clip(RoundedCornerShape(50.scaledDp))
                    .background(progressColor)
            )
        }
    }
}

/**
 * Thinner variant of ProgressBar with a 4-unit track. Here the track shape uses the integer
 * RoundedCornerShape overload, which takes a percentage, so 50 gives fully rounded ends at any
 * height.
 */
@Composable
fun SmallProgressBar(
    progress: Int,
    max: Int,
    backgroundColor : Color = colorResource(2131035105),
    progressColor : Color = Color.DarkGray
) {
    // Uses the same ratio rule as ProgressBar: for example, progress 1 with max 4 fills 25 percent
    // of the width.
    val progressRatio = progress.toFloat() / max.toFloat()
    Box(
        modifier = Modifier
            .height(4.scaledDp)
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.scaledDp)
                .background(backgroundColor, RoundedCornerShape(50))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(progressRatio)
                    .height(4.dp)
                    .clip(RoundedCornerShape(50.scaledDp))
                    .background(progressColor)
            )
        }
    }
}
