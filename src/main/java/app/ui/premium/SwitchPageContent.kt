/*
 * Shows a form where the user types a custom VPN notification message and submits it. The caller
 * owns the text state: HintTextField edits it and the submit handler reads it on click. On submit,
 * the handler logs analytics and rejects an empty message. A non-empty message is written to the
 * shared preference, then handed to the view model, and the VPN service is restarted if the switch
 * flag is set.
 */
package app.ui.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.analytics.AnalyticsLogger
import app.callbacks.ToastHelper
import app.compose.widgets.TextButton
import app.switchpage.ui.HintTextField
import app.vpn.VpnServiceController

@Composable
internal fun SwitchPageContent(
    state: MutableState<TextFieldValue>,
    viewModel: VpnDetailPageViewModel
) {
    // Children stack from the top-start corner inside 16dp padding, and the column's height wraps
    // its content.
    Column(
        modifier = Modifier.padding(16.dp).wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp)
        )

        Text(
            text = stringResource(id = R.string.customise_message_on_vpn),
            modifier = Modifier
                .fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
        )

        Text(
            text = stringResource(id = R.string.vpn_message_info_text),
            modifier = Modifier
                .fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
        )

        // The field writes into the caller's state, so the submit lambda below reads whatever was
        // typed last.
        HintTextField(
            hintText = stringResource(id = R.string.type_your_message_here),
            enteredText = state)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
        )

        // The trailing lambda runs on each tap and is the only place the message is validated and
        // saved.
        TextButton(
            Modifier,
            2131034444,
            2131034296,
            stringResource(id = R.string.submit),
            false,
            0f
        ) {
            // A message saved earlier means this submit replaces it.
            if (TorleLioAppSharePref.VPN_NOTIFICATION_CUSTOM_MESSAGE.isNotEmpty()) {
                // This event fires before validation, so it is logged even when the new text turns
                // out empty.
                AnalyticsLogger.logPageClick("SwitchPage",
                    "SwitchPageFragment",
                    "vpn_message_entered_submit")
            }

            // Logged on every tap, including empty submits.
            AnalyticsLogger.logPageClick("SwitchPage",
                "SwitchPageFragment",
                "vpn_message_submit")

            // Only a zero-length string is rejected, so a message such as "  " passes and is
            // saved.
            val customMessage = state.value.text
            if (customMessage.isEmpty()) {
                ToastHelper.showToast(R.string.invalid_message, 0)
                // This leaves only the click lambda, which skips the save, the view-model call and
                // the restart.
                return@TextButton
            } else {

                ToastHelper.showToast(R.string.message_submitted, 0)
            }
            // Reached only for a non-empty message, so an empty submit keeps any saved message.
            TorleLioAppSharePref.VPN_NOTIFICATION_CUSTOM_MESSAGE = customMessage

            // The argument is read back from the preference, so the assignment above must come
            // first.
            viewModel.saveCustomMessage(
                TorleLioAppSharePref.VPN_NOTIFICATION_CUSTOM_MESSAGE
            )

            // When the switch flag is off, the message is only stored and the service is left
            // alone.
            if (TorleLioAppSharePref.IS_VPN_SWITCH_ON) {
                VpnServiceController.restart(BlockerApplication.instance)
            }
        }

    }
}
