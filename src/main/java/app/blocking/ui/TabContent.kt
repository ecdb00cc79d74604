package app.blocking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TabContent(
    tab: String,
    tabIndex: Int,
    selectedTabIndex: Int
) {

    // The switch is checked only for the tab whose index matches the selected one.
    LabeledSwitch(
        label = tab,
        checked = selectedTabIndex == tabIndex,
        modifier = androidx.compose.foundation.layout.f_2.e(
            androidx.compose.foundation.layout.g_2.b(Modifier, 1.0f),
            4,
            16
        )
    )

}
