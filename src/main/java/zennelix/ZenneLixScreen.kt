package zennelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.addbuddy.email.IdleStateLambda
import app.addbuddy.email.ZenneLixPageState
import app.blocker.prompts.DialogHelper
import app.compose.widgets.TextButton
import app.switchpage.ui.HintTextField
import app.theme2.ThemeColors
import app.tips.BuddyType
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.addBuddyByEmail.ZenneLixPageViewModel

/**
 * The add-a-partner-by-e-mail page: its top bar and its card ([ZenneLixItem]). The first click on
 * the main button ends editing, the next checks the e-mail, the last compares both fields and
 * checks for a pending request ([SubmitEmailAction]); a pending request's code can be sent back to
 * undo it.
 */
object ZenneLixScreen {

    @Composable
    fun Page(switchState: MutableState<BuddyType>) {
        val viewModel: ZenneLixPageViewModel = mavericksViewModel()
        val response = viewModel.collectAsState(ZenneLixPageState::requestSendResponse)
        val context = LocalContext.current
        val email = remember { mutableStateOf(TextFieldValue("")) }
        val reEmail = remember { mutableStateOf(TextFieldValue("")) }
        val editing = remember { mutableStateOf(true) }
        val submitted = remember { mutableStateOf(false) }
        val result = response.value
        LazyColumn(modifier = Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
            item { SwitchPageItem(switchState, email, reEmail) }
            item(content = ZenneLixComposables.spacerContent)
            item { ZenneLixItem(editing, email, reEmail, submitted, context, viewModel) }
            // An e-mail check's own message (code 600) shows under the card.
            if (result is Success && result().code == 600) {
                item { Text(result().title.orEmpty(), color = ThemeColors.warningText, modifier = Modifier.padding(top = 8.dp)) }
            }
        }
        LaunchedEffect(result) {
            if (result !is Success) return@LaunchedEffect
            val data = result()
            val activity = context as? android.app.Activity ?: return@LaunchedEffect
            when (data.code) {
                // A pending request: its code (the title) can be sent back to undo it, then the
                // request to the new partner goes out.
                300, 500 -> DialogHelper.showAlertWithAction(activity, data.title.orEmpty(), data.description.orEmpty()) {
                    viewModel.submitVerificationCode(data.title.orEmpty(), email.value.text.trim())
                }
                400, 700 -> DialogHelper.showAlert(activity, data.title.orEmpty(), data.description.orEmpty())
                600 -> return@LaunchedEffect
                // The partner request went out (or failed with its message).
                else -> DialogHelper.showAlert(activity, data.title ?: context.getString(R.string.set_accountability_partner), data.message ?: data.description.orEmpty())
            }
            viewModel.dispatch(IdleStateLambda)
        }
    }

    /** The page's opening text, shown until the first click. */
    @Composable
    fun ShowMessageText() {
        Text(
            text = stringResource(R.string.your_accountability_partner_is_about_to_get_your_email),
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            style = MaterialTheme.typography.bodyLarge.copy(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        )
    }

    /** The partner's e-mail, and once it is accepted, the same e-mail again to confirm it. */
    @Composable
    fun EmailFields(email: MutableState<TextFieldValue>, reEmail: MutableState<TextFieldValue>, submitted: MutableState<Boolean>) {
        HintTextField(stringResource(R.string.enter_valid_buddy_email), email, KeyboardType.Email)
        if (submitted.value) {
            Spacer(Modifier.fillMaxWidth().height(20.dp))
            HintTextField(stringResource(R.string.enter_valid_buddy_email), reEmail, KeyboardType.Email)
        }
    }

    /** The secondary button beside the main one ("back" to the first field). */
    @Composable
    fun ActionButton(onClick: () -> Unit) {
        Box {
            TextButton(Modifier, R.color.button_background, R.color.accent_text, stringResource(R.string.back), false, 0f, onClick)
        }
    }
}
