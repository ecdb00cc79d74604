/*
 * Renders one navigation tab and keeps no state of its own: the caller holds the selection and
 * learns of taps through onClick. The selected look is found by comparing item with selectedItem
 * using equals. A null selectedItem therefore leaves every tab grey.
 */
package app.mainactivity.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel

/**
 * One tab of the bottom navigation: its icon over its title, tinted white when it is the selected
 * tab and grey otherwise. A tap hands the tab's item to onClick.
 */
@Composable
fun ConfirmDialogContent(
    selectedItem: MainActivityNavItemModel?,
    item: MainActivityNavItemModel,
    onClick: (MainActivityNavItemModel) -> Unit,
) {
    // A single tint colours both the icon and the title, so the two always match.
    val tint = if (item == selectedItem) Color.White else Color.Gray
    // clickable comes before padding, so the padding around the icon and title can also be tapped.
    Column(
        modifier = Modifier
            .clickable { onClick(item) }
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ColorFilter.tint replaces the drawable's own colours with the tint.
        Image(
            painter = painterResource(id = item.navItemImageId),
            contentDescription = item.navItemTitle,
            modifier = Modifier.size(26.dp),
            colorFilter = ColorFilter.tint(tint)
        )
        // A null title shows as empty text, while the image above gets the null title directly as
        // its content description.
        Text(
            text = item.navItemTitle ?: "",
            color = tint,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}
