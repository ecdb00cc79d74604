package app.switchpage.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blocker.prompts.CommonUtils
import app.model.enums2.CardType
import app.switchpage.state.SwitchPageListener
import app.theme2.ThemeColors
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

/**
 * The input part of the block-window message and redirect-URL pages: what the card does, the text
 * field (its hint is the default the empty field stands for), and the submit button.
 */
@Composable
fun SwitchPageItemContent(
    dataModel: SwitchPageDataModel,
    pageState: MutableState<TextFieldValue>,
    viewModel: SwitchPageViewModel,
    listener: SwitchPageListener?,
) {
    val isRedirect = dataModel.viewType == CardType.REDIRECT_URL_CARD
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = dataModel.subtitle ?: "",
            color = ThemeColors.secondaryText,
            style = MaterialTheme.typography.h5.copy(fontSize = 16.sp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        HintTextField(
            hintText = if (isRedirect) CommonUtils.googleDomain else CommonUtils.appName,
            enteredText = pageState,
            keyboardType = if (isRedirect) KeyboardType.Uri else KeyboardType.Text,
        )
        Spacer(modifier = Modifier.height(24.dp))
        ActionButton(
            stringResource(R.string.submit),
            SwitchPageSubmitAction(dataModel, pageState, viewModel, listener),
        )
    }
}
