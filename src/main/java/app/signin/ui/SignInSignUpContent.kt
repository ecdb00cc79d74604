/*
 * Lays out the sign-in and sign-up form as one centered column: a close icon, title, subtitle,
 * email and password fields, an optional confirm-password field, a submit button, an optional
 * forgot-password link and a mode-switch link. The caller owns every text field value through
 * MutableState holders. This composable reads and writes those holders, and hands the same ones to
 * SubmitAction when the button is pressed. Reading authMode.value decides which optional rows
 * appear, and because it is Compose state, a change to it recomposes the column. Clicks go
 * outward: close and mode switch go to the view model, and forgot password and submit go to the
 * navigation handler.
 */
package app.signin.ui

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import app.auth.AuthScreen
import signInSignUp.SignInSignUpHandler
import app.switchpage.ui.HintTextField
import app.compose.widgets.TextButton
import signInSignUp.ClearErrorStateUpdater

/**
 * title serves as both the heading text and the submit button label, so one string names the
 * action in both places.
 */
@Composable
fun SignInSignUpContent(
    title: String,
    subtitle: String,
    emailState: MutableState<TextFieldValue>,
    passwordState: MutableState<TextFieldValue>,
    confirmPasswordState: MutableState<TextFieldValue>,
    switchModeLabel: String,
    navigationHandler: SignInSignUpHandler,
    authMode: MutableState<AuthScreen>,
    viewModel: SignInSignUpGlobalViewModel
)
{
    // fillMaxWidth comes before padding, so the column spans the full width and its content is
    // inset by 16dp on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth(1F)
            .padding(16.dp)
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // align(Alignment.End) overrides the column's centered alignment for this one child,
        // pinning the icon to the trailing edge.
        Image(
            painter = painterResource(id = R.drawable.iconfinder_close_simple_2302976),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.End)
                .clickable {
                    // The view model hides the dialog; this composable keeps no visibility state
                    // of its own.
                    viewModel.dispatch(ClearErrorStateUpdater)
                }
        )

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(1F),
            style = MaterialTheme.typography.h5.copy(
                fontSize = 24.sp, fontWeight = FontWeight.Bold,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(10.dp))
        // Subtitle Text
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(1F),
            style = MaterialTheme.typography.h5.copy(
                fontSize = 16.sp, fontWeight = FontWeight.Normal,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The field writes straight into emailState, so SubmitAction sees the latest typed text
        // without any callback.
        HintTextField(stringResource(R.string.username_or_email), emailState, KeyboardType.Email)
        Spacer(modifier = Modifier.height(20.dp))
        // PasswordVisualTransformation only masks what is drawn; passwordState still holds the
        // plain text that is submitted.
        HintTextField(stringResource(R.string.password), passwordState, KeyboardType.Password, PasswordVisualTransformation())
        // Show confirm password field for sign-up
        if (authMode.value == AuthScreen.SIGN_UP) {
            // This field is hidden in sign-in mode, but confirmPasswordState is still passed to
            // SubmitAction and keeps whatever was typed while in sign-up mode.
            Spacer(modifier = Modifier.height(15.dp))
            HintTextField(stringResource(R.string.confirm_password), confirmPasswordState, KeyboardType.Password, PasswordVisualTransformation())
        }

        Spacer(modifier = Modifier.height(30.dp))
        // The onClick lambda builds a new SubmitAction on each press from the state holders, so it
        // reads field values at click time rather than at composition time.
        TextButton(
            Modifier,
            R.color.button_background,
            R.color.accent_text,
            title,
            false,
            0F,
            onClick =
            {
                SubmitAction(navigationHandler, emailState, passwordState, confirmPasswordState, authMode).invoke()
            }
        )

        // The forgot-password link appears only in SIGN_IN mode.
        if (authMode.value == AuthScreen.SIGN_IN) {
            Text(
                text = stringResource(R.string.forgot_password),
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .composed {
                        // With clickable, the whole full-width text row is the tap target, not
                        // just the glyphs.
                        Modifier.clickable {
                            navigationHandler.onForgotPassword()
                        }
                    },
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 16.sp, fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.accent_text),
                    textAlign = TextAlign.Center
                )
            )
        }

        Spacer(modifier = Modifier.height(15.dp))
        // Switch Mode Text
        Text(
            text = switchModeLabel,
            modifier = Modifier
                .fillMaxWidth(1F)
                .composed {
                    Modifier.clickable {
                        // The mode switch goes through the view model rather than writing authMode
                        // here, so whatever else the view model does on a switch stays in one
                        // place.
                        viewModel.switchAuthMode()
                    }
                },
            style = MaterialTheme.typography.h5.copy(
                fontSize = 16.sp, fontWeight = FontWeight.SemiBold,
                color = colorResource(R.color.accent_text),
                textAlign = TextAlign.Center
            )
        )

        // This bottom spacer gives the last link the same 30dp of space that sits above the submit
        // button.
        Spacer(modifier = Modifier.height(30.dp))
    }
}
