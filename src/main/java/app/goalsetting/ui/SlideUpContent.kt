/*
 * Builds the content of a white panel with rounded top corners, meant to be shown inside an
 * AnimatedVisibility block. A 52dp icon in the top-end corner calls onConfirm, and a centred
 * question text sits below it. Under the text are two 144 by 56dp buttons side by side: a filled
 * one that calls onCancel and an outlined one that calls onSkip. The button clicks are wired
 * through ClickableComposedModifier and SecondaryClickableComposedModifier. None of the three
 * click targets shows a press indication. The panel ends in a spacer whose height depends on
 * whether a chat username is stored.
 */
package app.goalsetting.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.theme2.ThemeColors

/**
 * Nothing is drawn when this is called; it returns a lambda that draws the panel each time it is
 * invoked. The three callbacks are captured at this call, so different callbacks need a new call.
 */
fun SlideUpContent(onConfirm: () -> Unit,
                   onCancel: () -> Unit,
                   onSkip: ConfirmClickAction)
    : @Composable AnimatedVisibilityScope.() -> Unit = {
        val cornerRadiusInDp = 10.dp
        val shape = RoundedCornerShape(topStart = cornerRadiusInDp, topEnd = cornerRadiusInDp,
            bottomEnd = 0.dp, bottomStart = 0.dp)
        Box(modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(Color.White, shape),
            contentAlignment = Alignment.TopStart) {
            // The icon is aligned to the Box's top-end corner and overlaps the Column, which
            // starts at the top-start corner.
            Image(painter = painterResource(id = R.drawable.slide_up_icon),
                modifier = Modifier
                    .size(52.dp)
                    .align(Alignment.TopEnd)
                    .composed {
                        // Remembering the interaction source inside composed gives each icon
                        // instance one source that lasts across recompositions.
                        val interactionSource = remember { MutableInteractionSource() }
                        // With indication set to null, a press gives no ripple or highlight.
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onConfirm() }
                        )
                    },
                contentDescription = null)
            Column (horizontalAlignment = Alignment.CenterHorizontally) {
                // At 60dp, this spacer is taller than the 52dp icon, so the question text starts
                // below the icon.
                Spacer(modifier = Modifier.height(60.dp))
                Text(text = stringResource(id = R.string.did_you_close_the_app),
                    style = MaterialTheme.typography.bodyLarge.copy(color = Color.DarkGray,
                        fontWeight = FontWeight.Bold, fontSize = 16.sp, textAlign = TextAlign.Center))
                Spacer(modifier = Modifier.height(32.dp))
                // SpaceEvenly splits the width left over by the two 144dp buttons into three equal
                // gaps: before, between and after them.
                Row(modifier = Modifier
                    .fillMaxWidth(1.0f),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceEvenly) {
                    val textColor = Color.White
                    val entireWidth = 144.dp
                    val height = 56.dp
                    // This one palette colour is the fill and border of the cancel button and the
                    // text colour of the skip button, so changing it restyles both buttons.
                    val borderColor = ThemeColors.paletteShade04
                    // Background and border share the same colour, so the cancel button looks
                    // solid while keeping the same 2dp outline shape as the skip button.
                    Box(modifier = Modifier
                        .width(entireWidth)
                        .height(height)
                        .background(borderColor, RoundedCornerShape(10.dp))
                        .border(2.dp, borderColor, RoundedCornerShape(10.dp))
            .composed(factory = ClickableComposedModifier(onCancel)),
            contentAlignment = Alignment.TopStart) {
                        // The white textColor is used only here, against the coloured fill.
                        Text(modifier = Modifier.align(Alignment.Center),
                            text = stringResource(id = R.string.cancel_button),
                            style = MaterialTheme.typography.bodyLarge.copy(color = textColor,
                                fontWeight = FontWeight.Bold, fontSize = 17.sp, textAlign = TextAlign.Center))
                    }
                    // The skip button has no background, so only its 2dp border and its text in
                    // the border colour show it.
                    Box(modifier = Modifier
                        .width(entireWidth)
                        .height(height)
                        .border(2.dp, borderColor, RoundedCornerShape(10.dp))
            .composed(factory = SecondaryClickableComposedModifier(onSkip)),
            contentAlignment = Alignment.TopStart) {
                        Text(modifier = Modifier.align(Alignment.Center),
                            text = stringResource(id = R.string.skip_button),
                            style = MaterialTheme.typography.bodyLarge.copy(color = borderColor,
                                fontWeight = FontWeight.Bold, fontSize = 17.sp, textAlign = TextAlign.Center))
                    }
                }
                // When the username is empty, this spacer's height follows the same rule as the
                // list spacer in ItemLambdaHolder.
                Spacer(modifier = Modifier
                    .height(if (TorleLioAppSharePref.CHAT_USERNAME.isEmpty()) {
                        // An empty username gives 200dp and a set one gives 100dp, a difference of
                        // 100dp at the bottom of the panel.
                        200.dp
                    } else 100.dp))
            }
        }
    }
