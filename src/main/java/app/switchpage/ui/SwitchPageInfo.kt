/*
 * Shows the info card as a modal dialog driven by a shared model state. It appears only while
 * cardInfoMessage is non-null and non-empty, and dismissing it writes a default
 * SwitchPageDataModel back. Both this dismiss and the icon tap inside the card replace the model
 * in the same state, so either action re-evaluates whether the dialog is shown.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

@Composable
fun SwitchPageInfoPopUp(
    showInfoPopUp: MutableState<SwitchPageDataModel>
) {
    // Turning off the platform default width lets the surface's fillMaxWidth span the window, with
    // the 36dp horizontal padding setting the side margins.
    val modalOption = DialogProperties(
        usePlatformDefaultWidth = false
    )
    // The pop-up is only shown while there is an info message to display
    if (showInfoPopUp.value.cardInfoMessage != null) {
        if (showInfoPopUp.value.cardInfoMessage?.isEmpty() == false) {
            Dialog(
                onDismissRequest = {
                    showInfoPopUp.value = SwitchPageDataModel()
                },
                properties = modalOption
            ) {
                // The transparent surface leaves the card's own background and rounded corners as
                // the only visible frame.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp),
                    shape = MaterialTheme.shapes.medium,
                    color = Color.Transparent,
                    contentColor = MaterialTheme.colors.onSurface
                ) {
                    SwitchPageCardWrapper(showInfoPopUp)()
                }
            }
        }
    }
}
