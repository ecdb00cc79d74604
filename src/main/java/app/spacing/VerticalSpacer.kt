package app.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.scaledDp

/**
 * Vertical gap of [height] scaled dp, added after whatever [modifier] already holds.
 */
@Composable
fun VerticalSpacer(height: Int, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(scaledDp(height)))
}
