/*
 * Provides a fixed set of composable blocks (spacers, Lottie animations, string-resource headings
 * and dividers) as lambda values for building scrolling lists. Each public lambda calls the
 * Content function of a private object, and each object draws one block with hard-coded sizes,
 * colours and text. Most lambdas take a LazyItemScope receiver, the receiver type Compose's
 * LazyListScope.item passes to item content. The aliases further down point at the same lambda
 * instances, so changing a base item also changes every alias that refers to it.
 */
package app.goal.ui

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.widgets.LottieAnimation
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object GoalItems {

    /**
     * placeholderItem has no LazyItemScope receiver, so in Kotlin it fits a plain composable slot
     * rather than lazy-list item content, and it draws nothing.
     */
    val placeholderItem: @Composable () -> Unit = { with(PlaceholderContent) { Content() } }
    /**
     * Each object's Content is a member extension on LazyItemScope, so it can only be called where
     * both receivers are in scope: with(...) supplies the object and the lambda supplies
     * LazyItemScope.
     */
    val spacerTwentyItem: @Composable LazyItemScope.() -> Unit = { with(SpacerTwenty) { Content() } }
    val spacerLargeItem: @Composable LazyItemScope.() -> Unit = { with(SpacerLarge) { Content() } }
    val goalSetItem: @Composable LazyItemScope.() -> Unit = { with(GoalSetAnimation) { Content() } }
    val goalPassedItem: @Composable LazyItemScope.() -> Unit = { with(GoalPassedAnimation) { Content() } }
    val goalFailedItem: @Composable LazyItemScope.() -> Unit = { with(GoalFailedAnimation) { Content() } }
    val captionItem: @Composable LazyItemScope.() -> Unit = { with(CaptionText) { Content() } }
    val progressHeadlineItem: @Composable LazyItemScope.() -> Unit = { with(ProgressHeadline) { Content() } }
    val dividerItem: @Composable LazyItemScope.() -> Unit = { with(DividerAfterTitle) { Content() } }
    val titleItem: @Composable LazyItemScope.() -> Unit = { with(TitleText) { Content() } }
    val subtitleItem: @Composable LazyItemScope.() -> Unit = { with(SubtitleText) { Content() } }
    val headingItem: @Composable LazyItemScope.() -> Unit = { with(HeadingText) { Content() } }
    val subheadingItem: @Composable LazyItemScope.() -> Unit = { with(SubheadingText) { Content() } }
    val bottomDividerItem: @Composable LazyItemScope.() -> Unit = { with(DividerBottom) { Content() } }
    val setGoalAnimationItem: @Composable LazyItemScope.() -> Unit = { with(SetGoalAnimation) { Content() } }
    val heroTextItem: @Composable LazyItemScope.() -> Unit = { with(HeroText) { Content() } }
    val sectionTextItem: @Composable LazyItemScope.() -> Unit = { with(SectionText) { Content() } }
    val layoutColumnItem: @Composable LazyItemScope.() -> Unit = { with(LayoutColumnBlock) { Content() } }
    val spacerWideItem: @Composable LazyItemScope.() -> Unit = { with(SpacerWide) { Content() } }

    /** The start page: headline, animation and message, then room for the bottom bar. */
    val startTitleItem = progressHeadlineItem
    /**
     * Kotlin runs object property initializers top to bottom, so these aliases must stay below the
     * values they copy; moved above them, they would read a value not yet set when the object
     * initialises.
     */
    val startSubtitleItem = setGoalAnimationItem
    val startDescriptionItem = captionItem
    val startFooterItem = spacerLargeItem
    /** The space below the summary and below the completed-goal page's content. */
    val goalSummaryFooterItem = spacerTwentyItem
    /**
     * completeFooterItem and startFooterItem are both spacerLargeItem, so both leave the same
     * 140dp gap.
     */
    val completeFooterItem = spacerLargeItem

    /**
     * Leaves a 140dp gap, the same height as SpacerLarge, but it is a separate object, so either
     * height can change without affecting the other.
     */
    private object SpacerWide {
        @Composable
        fun LazyItemScope.Content() {
            Spacer(modifier = Modifier.height(140.dp))
        }
    }

    /**
     * Emits no layout nodes, so whatever hosts it gets nothing to measure from it.
     */
    private object PlaceholderContent {
        @Composable
        fun Content() {
            // Empty placeholder.
        }
    }

    private object SpacerTwenty {
        @Composable
        fun LazyItemScope.Content() {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    private object SpacerLarge {
        @Composable
        fun LazyItemScope.Content() {
            Spacer(modifier = Modifier.height(140.dp))
        }
    }

    /**
     * Surrounds the animation with a fixed 30dp above and below, so the whole block is 60dp plus
     * the animation height, at most 360dp under the 300dp cap.
     */
    private object GoalSetAnimation {
        @Composable
        fun LazyItemScope.Content() {
            val context = LocalContext.current
            Spacer(modifier = Modifier.height(30.dp))
            // heightIn(0.dp, 300.dp) lets the animation shrink to nothing but never exceed 300dp,
            // while fillMaxWidth takes the full item width.
            LottieAnimation(context, "goal_set.json", Modifier.fillMaxWidth().heightIn(0.dp, 300.dp))
            Spacer(modifier = Modifier.height(30.dp))
        }
    }

    /**
     * Gives 30dp above and 20dp below with a 200dp cap, so at most 250dp. GoalFailedAnimation
     * repeats these numbers, so keep the two in step if both outcomes should look alike.
     */
    private object GoalPassedAnimation {
        @Composable
        fun LazyItemScope.Content() {
            val context = LocalContext.current
            Spacer(modifier = Modifier.height(30.dp))
            LottieAnimation(context, "goal_passed.json", Modifier.fillMaxWidth().heightIn(0.dp, 200.dp))
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    private object GoalFailedAnimation {
        @Composable
        fun LazyItemScope.Content() {
            val context = LocalContext.current
            Spacer(modifier = Modifier.height(30.dp))
            LottieAnimation(context, "goal_failed.json", Modifier.fillMaxWidth().heightIn(0.dp, 200.dp))
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    private object CaptionText {
        @Composable
        fun LazyItemScope.Content() {
            // Colour is fixed to white rather than taken from the theme, and the style copies h5
            // while overriding size, weight and alignment, so theme changes to those three have no
            // effect here.
            Text(
                text = stringResource(R.string.goal_message),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(fontSize = 22.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Left)
            )
        }
    }

    private object ProgressHeadline {
        @Composable
        fun LazyItemScope.Content() {
            Text(
                text = stringResource(R.string.progress_title),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(fontSize = 43.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Left)
            )
            // The 12dp gap lives inside this item, so any item placed after the headline starts
            // 12dp lower without adding its own spacer.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    private object SetGoalAnimation {
        @Composable
        fun LazyItemScope.Content() {
            val context = LocalContext.current
            LottieAnimation(context, "set_a_goal.json", Modifier.fillMaxWidth().heightIn(0.dp, 300.dp))
        }
    }

    private object HeroText {
        @Composable
        fun LazyItemScope.Content() {
            // Same 43sp headline style as ProgressHeadline, but it shows a different string and is
            // followed by a larger 35dp gap.
            Text(
                text = stringResource(R.string.set_new),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(fontSize = 43.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Left)
            )
            Spacer(modifier = Modifier.height(35.dp))
        }
    }

    private object SectionText {
        @Composable
        fun LazyItemScope.Content() {
            Text(
                text = stringResource(R.string.current_list),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(fontSize = 25.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Left)
            )
            Spacer(modifier = Modifier.height(21.dp))
        }
    }

    private object TitleText {
        @Composable
        fun LazyItemScope.Content() {
            // The Text has no width modifier, so it is only as wide as its longest line. Center
            // alignment therefore centres shorter wrapped lines inside that width, not the block
            // within the row.
            Text(
                text = stringResource(R.string.title_set_your_goal),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(fontSize = 25.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            )
        }
    }

    private object SubtitleText {
        @Composable
        fun LazyItemScope.Content() {
            // The 10dp above and 20dp below are part of the item, so this block is 30dp taller
            // than the text alone. SubheadingText uses the same padding.
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.current_value),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(fontSize = 18.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    private object LayoutColumnBlock {
        @Composable
        fun LazyItemScope.Content() {
            // Top arrangement and Start alignment are Column's own defaults, so the Column mainly
            // groups the text and its 35dp spacer into one child.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.set_goals),
                    color = Color.White,
                    style = MaterialTheme.typography.h5.copy(fontSize = 22.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
                )
                Spacer(modifier = Modifier.height(35.dp))
            }
        }
    }

    private object HeadingText {
        @Composable
        fun LazyItemScope.Content() {
            Text(
                text = stringResource(R.string.title_past_goals),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(fontSize = 25.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            )
        }
    }

    private object SubheadingText {
        @Composable
        fun LazyItemScope.Content() {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.goal_description),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(fontSize = 18.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    private object DividerAfterTitle {
        @Composable
        fun LazyItemScope.Content() {
            // Vertical padding of 20dp on each side plus the 1dp line makes the item 41dp tall.
            // The 16dp horizontal inset keeps the line off both edges.
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                color = Color.Gray,
                thickness = 1.dp
            )
        }
    }

    /**
     * Draws the same divider as DividerAfterTitle, but as its own object, so styling one does not
     * restyle the other.
     */
    private object DividerBottom {
        @Composable
        fun LazyItemScope.Content() {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                color = Color.Gray,
                thickness = 1.dp
            )
        }
    }
}
