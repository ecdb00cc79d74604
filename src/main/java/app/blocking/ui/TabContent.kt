/*
 * Renders a tab's label as a LabeledSwitch. The switch is checked only while its tabIndex equals
 * selectedTabIndex.
 */
package app.blocking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

@Composable
fun TabContent(
    tab: String,
    tabIndex: Int,
    selectedTabIndex: Int
) {

    // It fills the full width, with 4dp of horizontal padding and 16dp of vertical padding.
    LabeledSwitch(
        text = tab,
        checked = selectedTabIndex == tabIndex,
        modifier = Modifier.fillMaxWidth().padding(4.dp, 16.dp)
    )

}
