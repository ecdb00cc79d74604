/*
 * Builds a full-screen permission prompt: a scrolling column with a square walkthrough video and
 * three heading-and-paragraph sections, overlaid by a bottom panel with two buttons. The video
 * file depends on a stored device-maker name. Taps are not handled here but passed to the
 * PermissionActionListener: the allow button calls onAllowClicked and the dismiss button calls
 * onSkipClicked, so the caller decides what each choice does. The outer Box draws the bottom panel
 * after the list, so the panel sits on top of the scrolling content.
 */
package app.ui.permission

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.widgets.VideoPlayer
import app.permission.PermissionActionListener
import app.ui.theme.BottomPanelBackground
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Keeps no state of its own apart from the remembered interaction sources of the two buttons, and
 * reads the Context, strings and colors again on every composition.
 */
@Composable
fun PermissionScreen(
    isVisible: Boolean, permissionHandler: PermissionActionListener
) {
    // Read from the composition so that VideoPlayer gets the Context of the hosting screen.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray)
    ) {
        // Only one item is emitted, so the LazyColumn serves as a vertically scrollable wrapper
        // for the whole text block rather than as a list of recycled rows.
        LazyColumn {
            item {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(modifier = Modifier.height(80.dp))


                    // The padding is applied before fillMaxWidth and aspectRatio(1f), so the frame
                    // is a square as wide as what is left. On a 360dp screen that is 360 minus
                    // 2×10 minus 2×24, giving a 292dp by 292dp frame. The border uses the same raw
                    // color resource ID as the headings and the dismiss button background.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 0.dp)
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .border(2.dp, colorResource(2131034296), RoundedCornerShape(0.dp))
                    ) {
                        // Xiaomi devices get their own walkthrough video
                        if (TorleLioAppSharePref.MOBILE_COMPANY_NAME.equals("xiaomi", ignoreCase = true)) {
                            // The comparison ignores case, so "Xiaomi" and "XIAOMI" also match.
                            // Any other value, including an empty one, falls through to the
                            // default video.
                            VideoPlayer(context = context, videoFileName = "mi_accessibility.mp4")
                        } else {
                            VideoPlayer(
                                context = context,
                                videoFileName = "torlelio_accessibility_video.mp4"
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(30.dp))

                    // Each heading uses the raw color resource in 22sp bold, and each paragraph
                    // below it uses white 14sp normal text, all centered. The three sections
                    // repeat these styles inline, so a style change has to be made in every copy.
                    Text(
                        text = stringResource(R.string.permission_heading),
                        style = MaterialTheme.typography.headlineMedium.copy(
                            color = colorResource(2131034296),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        ),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(R.string.permission_line1),
                        style = MaterialTheme.typography.headlineMedium.copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        ),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(R.string.feature_heading),
                        style = MaterialTheme.typography.headlineMedium.copy(
                            color = colorResource(2131034296),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        ),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        style = MaterialTheme.typography.headlineMedium.copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        ),
                        text = stringResource(R.string.feature_line1),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(R.string.privacy_heading),
                        style = MaterialTheme.typography.headlineMedium.copy(
                            color = colorResource(2131034296),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        ),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        style = MaterialTheme.typography.headlineMedium.copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        ),
                        text = stringResource(R.string.privacy_line1)
                    )

                    // The large bottom gap lets the last paragraph scroll up past the bottom
                    // panel, which is drawn over the list and would otherwise cover it.
                    Spacer(modifier = Modifier.height(150.dp))
                }
            }
        }
        // Declared after the LazyColumn inside the same Box, so it is drawn above the scrolling
        // content and stays fixed at the bottom edge.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            // Only the top two corners are rounded, because the panel's bottom edge meets the
            // bottom of the screen.
            Column(
                modifier = Modifier
                    .background(
                        BottomPanelBackground,
                        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both buttons take weight(1f), so they split the row's space equally. On a 360dp
                // screen that is 360 minus 2×20 padding minus the 16dp spacer, which leaves 304dp,
                // or 152dp per button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp)
                ) {

                    // The explicit color argument sets the text color, because this style copy
                    // sets none. The background is added before the 13dp padding, so the colored
                    // rounded shape includes the padding area.
                    Text(
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        ),
                        text = stringResource(R.string.go_to_accessibility_setting),
                        color = colorResource(2131035253),
                        modifier = Modifier
                            .weight(1f)
                            .background(colorResource(2131034288), RoundedCornerShape(10.dp))
                            .padding(13.dp)
                            .composed {
                                // Wrapped in composed so that remember can keep one
                                // MutableInteractionSource per button across recompositions. The
                                // null indication means a press shows no ripple.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The screen only reports the tap, and the listener decides
                                    // what allowing leads to.
                                    permissionHandler.onAllowClicked()
                                }
                            }
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // Built like the allow button, but its background uses the same color resource
                    // ID as the headings and the video border.
                    Text(
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        ),
                        text = stringResource(R.string.dismiss_button),
                        color = colorResource(2131035253),
                        modifier = Modifier
                            .weight(1f)
                            .background(colorResource(2131034296), RoundedCornerShape(10.dp))
                            .padding(13.dp)
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Makes the same call that DismissAction makes, so this button
                                    // and that callback end in the same listener method.
                                    permissionHandler.onSkipClicked()
                                }
                            }
                    )
                }
            }
        }
    }
}
