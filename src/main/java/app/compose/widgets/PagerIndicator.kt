package app.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

/**
 * One page dot of a pager: the icon tinted with selectedColor on the current page and with
 * unselectedColor on the others. A descriptionRes of 0 leaves the dot without a description.
 */
@Composable
fun PagerIndicator(
    isSelected: Boolean,
    selectedColor: Color,
    descriptionRes: Int,
    @DrawableRes iconRes: Int,
    size: Dp,
    spacing: Dp,
    unselectedColor: Color
) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = if (descriptionRes != 0) stringResource(descriptionRes) else null,
        modifier = Modifier.padding(horizontal = spacing).size(size),
        tint = if (isSelected) selectedColor else unselectedColor
    )
}
