/*
 * Renders a full-width box, padded 13 scaled units from the top, that holds one tappable control
 * or nothing, depending on two flags. When showButton is true, an icon is drawn whatever isEnabled
 * is. Otherwise a text label appears only while isEnabled is false. Both controls call the same
 * onClick.
 */
package onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import dimens.scaledSp

class PremiumBottomButton(val showButton: Boolean, val onClick: () -> Unit, val isEnabled: Boolean) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(top = scaledDp(13)).fillMaxWidth(1.0f)) {
            // Example: showButton false and isEnabled true match neither branch, so the box shows
            // only its top padding.
            if (showButton) {
                // The icon has a null content description and a fixed 24 scaled square size, and
                // the whole square is its click area.
                Icon(
                    painterResource(2131165562),
                    null,
                    Modifier.size(scaledDp(24)).clickable(onClick = onClick),
                    colorResource(2131035103)
                )
            } else if (!isEnabled) {
                // The label is pinned to the centre-end of this box.
                Text(
                    stringResource(2131888320),
                    Modifier.align(Alignment.CenterEnd).clickable(onClick = onClick),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = colorResource(2131035103),
                        fontSize = scaledSp(17).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
