/*
 * Builds a scrolling, horizontally centered column for the switch page: a clickable icon at the
 * top right, a spacer item, the mode switch section and a closing spacer item. The three
 * parameters come from the caller, and updateShowNonStopLayout reaches both the icon and
 * ModeSwitchSection.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

@Composable
fun SwitchPageBodyContent(
    updateShowNonStopLayout: () -> Unit,
    goToBuddyList: () -> Unit,
    isSelectTimerModeVisible: Boolean,
) {

    LazyColumn(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            item {
                // The full-width Box lets TopEnd push the icon to the right edge, although the
                // column centers its items.
                Box(modifier = Modifier.fillMaxWidth(fraction = 1f), contentAlignment = Alignment.TopEnd) {
                    // Modifier order matters: the size and the click area come before padding, so
                    // the 30dp target stays clickable while the image draws within 30 - 2×4 =
                    // 22dp.
                    Icon(
                        painter = painterResource(id = 2131165562),
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp)
                            .ClickableCallbackModifier {
                                updateShowNonStopLayout()
                            }
                            .padding(4.dp),
                        tint = Color.Black
                    )
                }
            }

            item {
                // The spacer lambda takes the item scope as its argument.
                Spacer8And30Composables.spacer8Lambda(this)
            }

            item {
                // These arguments are positional, so their order must match ModeSwitchSection's
                // parameter order.
                ModeSwitchSection(
                   goToBuddyList, isSelectTimerModeVisible, updateShowNonStopLayout
                )
            }
            item {
                Spacer8And30Composables.spacer30Lambda(this)
            }
        }
    )
}
