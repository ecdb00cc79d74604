/*
 * Renders the email sign-in screen as a scrolling column: header, email and password fields, a
 * forgot-password link, the LoginFields block, a login button and a sign-up prompt, with a small
 * help dot over the top-end corner. Screen changes go through the shared selectedPage state, while
 * login and sign-up go to the optional signInHandler. Each field's text drives a validity flag,
 * and a keyed effect clears that field's error flag on every edit. Pressing login raises the error
 * flags for invalid fields and calls loginWithEmail only when both fields are valid.
 */
package app.auth.signin

import org.syretec.torlelio.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.auth.AuthScreen
import app.blocker.prompts.CommonUtils
import dimens.scaledDp
import dimens.scaledSp
import app.features.signin.SignInNavigationCallbacks
import signInSignUp.SignInSignUpHandler
import app.theme.LinkTextColor
import app.auth.signin.signInTextField as LoginTextField
import app.auth.signin.termsCheckbox as LoginFields
import app.auth.signin.titleWithBack as LoginHeader

@Composable
fun LoginUsingEmail(
    selectedPage: MutableState<AuthScreen>,
    handler: SignInNavigationCallbacks,
    signInHandler: SignInSignUpHandler?,
) {
    // The field values are held as TextFieldValue, so selection and cursor are kept along with the
    // text; all of this state is remembered and is lost when the composable leaves composition.
    val email = remember { mutableStateOf(TextFieldValue("")) }
    // This flag is true only while CommonUtils.isValidEmail accepts the current text; the effect
    // below recomputes it, not the text field.
    val emailFilled = remember { mutableStateOf(false) }
    val password = remember { mutableStateOf(TextFieldValue("")) }
    val passwordFilled = remember { mutableStateOf(false) }
    // The error flags start false, so no message shows before the first login press; the button
    // sets them and the next edit clears them.
    val emailErrorShown = remember { mutableStateOf(false) }
    val passwordErrorShown = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(false) }

    // The effect is keyed on the text alone, so it restarts on every edit, refreshes the validity
    // flag and hides any shown error until login is pressed again.
    LaunchedEffect(email.value.text) {
        emailFilled.value = CommonUtils.isValidEmail(email.value.text)
        emailErrorShown.value = false
    }
    LaunchedEffect(password.value.text) {
        // The check is strictly longer than six, so a 6-character password stays invalid and a
        // 7-character one passes.
        passwordFilled.value = password.value.text.length > 6
        passwordErrorShown.value = false
    }

    // The context is read here during composition because the help-dot click lambda runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = scaledDp(16), vertical = scaledDp(0))
        ) {
            item {
                Spacer(modifier = Modifier.height(scaledDp(24)))

                // Back Button
                LoginHeader(stringResource(R.string.login_title)) {
                    // Navigation works by writing the shared page state that the caller observes.
                    selectedPage.value = AuthScreen.WELCOME
                }
                Spacer(modifier = Modifier.height(scaledDp(24)))
            }

            item {
                // Email field
                LoginTextField(
                    stringResource(R.string.email),
                    email,
                    KeyboardType.Email,
                    fontSize = scaledSp(14).sp,
                    isError = emailErrorShown,
                    validated = emailFilled,
                )
                // This message appears only after a login press found the email invalid; any edit
                // to the email hides it again.
                if (emailErrorShown.value) {
                    Text(
                        text = stringResource(R.string.email_error_message),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = colorResource(R.color.error_text),
                            fontSize = scaledSp(12).sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Left,
                        ),
                    )
                }
                Spacer(modifier = Modifier.height(scaledDp(20)))
            }

            // This item follows the same pattern as the email item, but the text is masked by
            // PasswordVisualTransformation and the arguments are passed by position.
            item {
                // Password field
                LoginTextField(
                    stringResource(R.string.password_prompt),
                    password,
                    KeyboardType.Password,
                    PasswordVisualTransformation(),
                    scaledSp(14).sp,
                    passwordErrorShown,
                    passwordFilled,
                )
                if (passwordErrorShown.value) {
                    Text(
                        text = stringResource(R.string.password_error_message),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = colorResource(R.color.error_text),
                            fontSize = scaledSp(12).sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Left,
                        ),
                    )
                }
                Spacer(modifier = Modifier.height(scaledDp(12)))
            }

            item {
                // Forgot password link
                Text(
                    text = stringResource(R.string.forgot_password),
                    modifier = Modifier
                        .composed {
                            // composed gives the modifier its own composition, so remember can
                            // hold the interaction source; with indication set to null the tap
                            // shows no ripple.
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(interactionSource = interactionSource, indication = null) {
                                selectedPage.value = AuthScreen.FORGOT_PASSWORD
                            }
                        }
                        .semantics(properties = ForgotPasswordTestTag),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = LinkTextColor,
                        fontSize = scaledSp(12).sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )
                Spacer(modifier = Modifier.height(scaledDp(20)))
            }

            item {
                // This state is remembered inside the lazy item, so it belongs to this item only
                // and is not shared with the rest of the screen.
                val expanded = remember { mutableStateOf(false) }
                LoginFields(loadingState, handler, expanded)
                Spacer(modifier = Modifier.height(scaledDp(16)))
            }

            // Pressing login sets each error flag from its field's validity, so both messages can
            // appear together, and each flag stays set until its field is edited.
            item {
                // Login Button
                Button(
                    onClick = {
                        emailErrorShown.value = !emailFilled.value
                        passwordErrorShown.value = !passwordFilled.value
                        if (emailFilled.value && passwordFilled.value) {
                            // This call is reached only when both flags are true; with a null
                            // signInHandler the press does nothing beyond showing errors.
                            signInHandler?.loginWithEmail(email.value.text, password.value.text)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(properties = LoginButtonTestTag),
                ) {
                    Text(text = stringResource(R.string.login))
                }
            }

            item {
                Spacer(modifier = Modifier.height(scaledDp(20)))
                // This text uses the default clickable, so unlike the forgot-password link it
                // shows the standard press indication.
                Text(
                    text = stringResource(R.string.sign_up_prompt),
                    modifier = Modifier.clickable { signInHandler?.openSignUp() },
                )
            }
        }

        // Small clickable dot in the top-end corner
        Box(
            modifier = Modifier
                .background(colorResource(R.color.help_dot), RoundedCornerShape(scaledDp(1000)))
                .size(scaledDp(10))
                .align(Alignment.TopEnd)
                .composed {
                    // The dot is declared after the LazyColumn, so it draws above the list at the
                    // top-end corner; its corner radius far exceeds half its 10-unit size, which
                    // renders the square as a circle.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = null) {
                        // This call uses the context captured during composition above.
                        CommonUtils.showLoginHelp(context)
                    }
                }
        )
    }
}
