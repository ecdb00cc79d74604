/*
 * Shows the email sign-in/sign-up dialog only while isShowEmailSignInSignUpDialog in the view
 * model state is true. Inside it, the selected mode and error data come from that state, the three
 * form fields are kept in remembered local state, and the mode picks the header, subtitle and
 * switch-mode strings. Dismissing calls DismissAction, which sets loading to false on the handler.
 * SignInSignUpContent draws the form, and ModalOptions follows it with the loading flag.
 */
package app.signin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.torlelio.R
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.SignInSignUpGlobalState
import signInSignUp.SignInSignUpHandler
import app.auth.AuthScreen as SignInOrSignUpIdentifier

@Composable
fun SignInSignUpGlobalScreen(viewModel: SignInSignUpGlobalViewModel, handler: SignInSignUpHandler) {

    val isShowDialog by viewModel.collectAsState(SignInSignUpGlobalState::isShowEmailSignInSignUpDialog)
    if (isShowDialog) {
        val context = LocalContext.current
        val selectedMode by viewModel.collectAsState(SignInSignUpGlobalState::signInOrSignUpIdentifier)
        val errorData by viewModel.collectAsState(SignInSignUpGlobalState::signInSignUpErrorData)

        // Field values are remembered inside the if block, so they survive recomposition but start
        // empty again each time the dialog is hidden and shown.
        val nameTextFieldValue = remember {
            mutableStateOf(TextFieldValue(""))
        }
        val emailTextFieldValue = remember {
            mutableStateOf(TextFieldValue(""))
        }
        val passwordTextFieldValue = remember {
            mutableStateOf(TextFieldValue(""))
        }
        // Any mode other than SIGN_UP gets the no-account prompt; the header and subtitle below
        // use the same two-way split.
        val switchModeText = if (selectedMode == SignInOrSignUpIdentifier.SIGN_UP) {
            stringResource(R.string.already_have_an_account)
        } else {
            stringResource(R.string.no_account_yet)
        }
        // Dialog header
        val headerName = if (selectedMode == SignInOrSignUpIdentifier.SIGN_UP) {
            stringResource(id = R.string.sign_up)
        } else {
            stringResource(id = R.string.sign_in)
        }
        val headerText = if (selectedMode == SignInOrSignUpIdentifier.SIGN_UP) {
            stringResource(id = R.string.let_s_create_an_account)
        } else {
            stringResource(id = R.string.welcome_back)
        }


// Dismiss click
        val onDismissClick = DismissAction(handler)


        // Turning off the platform default width lets the surface span the window less its 36 dp
        // side padding.
        Dialog(

            onDismissRequest = onDismissClick,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp),
                shape = MaterialTheme.shapes.medium,
                color = Color.White,
                contentColor = MaterialTheme.colors.onSurface
            ) {
                // The mode state is keyed on selectedMode, so it resets to the view model's value
                // whenever that value changes.
                SignInSignUpContent(
                    title = headerName,
                    subtitle = headerText,
                    nameTextFieldValue,
                    emailTextFieldValue,
                    passwordTextFieldValue,
                    switchModeText,
                    handler,
                    remember(selectedMode) { mutableStateOf(selectedMode) },
                    viewModel
                )
            }

            ModalOptions(context, errorData.isLoading)
        }
    }
}
