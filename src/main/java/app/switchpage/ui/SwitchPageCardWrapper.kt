/*
 * Wraps SwitchPageCardContent2 in a full-width Material card with 10 percent rounded corners, the
 * theme's card background and 4dp elevation. It passes the same model state through, so the
 * content and its click handler read and reset one shared value.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.ThemeColors
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

class SwitchPageCardWrapper(
    private val modelState: MutableState<SwitchPageDataModel>
) {
    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10),
            backgroundColor = ThemeColors.cardBackground,
            elevation = 4.dp
        ) {
            SwitchPageCardContent2(modelState)()
        }
    }
}
