/*
 * Renders sign-in/sign-up tabs that share the row's width equally. Which tab looks selected comes
 * from comparing selectedTab.value with each tab's index. It is worked out again on every
 * recomposition, so any write to selectedTab moves the highlight.
 */
package app.signin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R

/**
 * A row of equal tabs, one per label. A tap stores the tab's index in selectedTab and then calls
 * onSelected, which reads the new index from selectedTab.
 */
@Composable
fun SignInSignUpTabs(selectedTab: MutableState<Int>, items: List<String>, onSelected: () -> Unit) {
    // fillMaxWidth(1f) makes the row span the full available width, so the tabs share all of it.
    // The row's own background is transparent and only the rounded shape is set.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(Color.Transparent, RoundedCornerShape(8.dp))
    ) {
        // Tabs are matched to selectedTab by their position in items, so reordering the labels
        // changes which tab an index selects.
        items.forEachIndexed { index, label ->
            val selected = selectedTab.value == index
            // padding comes after background, so the blue fill of the selected tab covers the
            // padded area as well. Selection changes the text's weight (bold or normal) and the
            // tab's background.
            Text(
                text = label,
                modifier = SelectableModifier(selectedTab, items, label) { onSelected() }
                    .apply(Modifier.weight(1f))
                    .background(
                        if (selected) colorResource(R.color.blueCommon) else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(vertical = 10.dp),
                style = MaterialTheme.typography.body1.copy(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
