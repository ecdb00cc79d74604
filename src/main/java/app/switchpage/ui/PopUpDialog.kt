/*
 * Shows a full-width dialog with a title row holding a switch and a description line below it, but
 * only while showPopUp is true. The content is built as a chain of calls: showPopUpDialog, then
 * SwitchSectionLambda, which adds a padded transparent Surface. That calls PopUpActionsLambda,
 * which adds a card, and then ModeSwitchSection, which builds the row and text. The switch
 * callback and closeDialog are passed down unchanged at every step. The dialog calls closeDialog
 * when it is dismissed.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.compose.widgets.SwitchCard
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.widgets.SwitchCard
import org.syretec.torlelio.R
import app.theme2.ThemeColors

@Composable
fun showPopUpDialog(
    showPopUp: MutableState<Boolean>,
    isEnabled: Boolean,
    onGetEmailClick: () -> Unit,
    onSwitchClick: () -> Unit,
    closeDialog: () -> Unit
) {

    // Reading showPopUp.value inside composition subscribes this call to it. When the value flips,
    // the function recomposes, and a false value removes the dialog altogether.
    if (!showPopUp.value) {
        return
    }

    Dialog(
        onDismissRequest = closeDialog,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The wrapper is created again on each recomposition and invoked at once, so it always
        // sees the current isEnabled.
        SwitchSectionLambda(onSwitchClick, closeDialog, isEnabled).invoke()
    }
}


@Composable
fun ModeSwitchSection(
    onSwitchClick: () -> Unit,
    isEnabled: Boolean,
    closeDialog: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        Row(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.be_my_own_buddy),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1.copy(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(Modifier.height(16.dp))
            // The border follows the current switch state
            val onCheckedChange = remember(onSwitchClick, closeDialog) {
                DualCallbackAction(
                    onSwitchClick,
                    closeDialog
                )
            }
            // The arguments are positional. For the sixth one, isEnabled true gives switchOnColor
            // and false gives switchOffColor.
            SwitchCard(
                isEnabled,
                ThemeColors.switchOffColor,
                ThemeColors.switchOnColor,
                Color.White,
                Color.White,
                if (isEnabled) ThemeColors.switchOnColor else ThemeColors.switchOffColor,
                onCheckedChange
            )
        }
        // Separates the title row from the description by 16dp.
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.ai_modules_before_reviewing),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.body1.copy(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )

    }
}
