/*
 * Draws a confirmation card with an icon, a bold title, a body paragraph ending in a highlighted
 * link phrase, and a row holding an action text and an OK button. Its visibility is held in the
 * caller's visibleState. Every way out closes the card the same way: it sets that state to false
 * and then passes DialogChoice.OK to onResult. No path in the card reports any other choice, so
 * the caller only ever receives OK from it.
 */
package app.switchpage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemeColors
import app.tips.DialogChoice
import org.syretec.torlelio.R

/**
 * The card only writes false to visibleState and never reads it, so whether the card is actually
 * shown or hidden depends on how the caller uses that state.
 */
internal class SwitchPageSurface2(
    private val visibleState: MutableState<Boolean>,
    private val onResult: (DialogChoice) -> Unit
) {
    /**
     * Must be called from a composition, and it reads its strings from resources each time it
     * composes.
     */
    @Composable
    fun Content() {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = ThemeColors.paletteShade02,
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier.padding(16.dp).wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Vertical spacing comes from fixed-height spacers: 20dp above the icon, 20dp
                // below it, 20dp below the title and 30dp before the action row.
                Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))

                Icon(
                    painter = painterResource(R.drawable.ic_switch_confirmation),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp).size(60.dp),
                    tint = Color.White
                )

                Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))

                Text(
                    text = stringResource(R.string.switch_confirmation_content),
                    style = MaterialTheme.typography.h5.copy(
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))

                // Body text followed by a highlighted, annotated link part
                ClickableText(
                    text = buildAnnotatedString {
                        // The body text is appended first with no span style, so the highlighted
                        // phrase follows it directly in the same paragraph.
                        append(stringResource(  R.string.switch_confirmation_body))
                        // The same resource string serves as the annotation tag, its value and the
                        // highlighted phrase. The click handler below never looks up annotations,
                        // so a tap anywhere in the text, not just on the phrase, closes the card.
                        pushStringAnnotation(
                            tag = stringResource(R.string.setting_swipe_button_body),
                            annotation = stringResource(R.string.setting_swipe_button_body)
                        )
                        // Only the phrase appended inside this block takes the link color and
                        // SemiBold weight.
                        withStyle(SpanStyle(color = ThemeColors.linkHighlight, fontWeight = FontWeight.SemiBold)) {
                            append(stringResource(R.string.setting_swipe_button_body))
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h5.copy(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Left
                    ),
                    onClick = {
                        visibleState.value = false
                        onResult(DialogChoice.OK)
                    }
                )

                Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))

                // The row has no width modifier, so it wraps the action text and button and the
                // column centers it; Arrangement.End has no visible effect at that width.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.switch_confirmation_action),
                        style = MaterialTheme.typography.h5.copy(
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier.clickable {
                            // Clears the visibility flag before reporting, in the same order as
                            // the link text and the OK button, so all three exits leave identical
                            // state.
                            visibleState.value = false
                            onResult(DialogChoice.OK)
                        }
                    )

                    Spacer(modifier = Modifier.width(20.dp))

                    Button(
                        onClick = {
                            visibleState.value = false
                            onResult(DialogChoice.OK)
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.buttonBackground)
                    ) {
                        // The label comes from the platform's built-in OK string, not from an app
                        // resource.
                        Text(text = stringResource(android.R.string.ok))
                    }
                }

                Spacer(modifier = Modifier.fillMaxWidth().height(0.dp))
            }
        }
    }
}
