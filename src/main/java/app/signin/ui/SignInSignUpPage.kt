/*
 * Builds the sign-in/sign-up screen content: a tab strip, two bordered icon buttons and, in
 * sign-up mode only, a newsletter opt-in row. Screen mode, tab text and the newsletter flag come
 * from SignInSignUpGlobalViewModel state, and user input goes back as dispatched actions. The view
 * model therefore drives everything shown except the tab index, which is remembered locally. The
 * newsletter choice is written to TorleLioAppSharePref and to view model state on each change.
 */
package app.signin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.torlelio.R
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import app.auth.AuthScreen as SignInOrSignUpIdentifier
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import signInSignUp.SetFlagState
import signInSignUp.SetSignInModeAction
import signInSignUp.SetSignUpModeAction
import signInSignUp.ShowEmailDialogState
import signInSignUp.SignInSignUpGlobalState
import signInSignUp.SignInSignUpHandler

/**
 * Full-width outlined button with an icon and white semibold label, centred in a row.
 */
@Composable
fun IconTextButton(text: String, icon: Painter, onClick: () -> Unit) {
    // Modifier order matters: the first padding is outer margin, so the border sits 20dp in from
    // each side. clickable comes after border, so the tappable area is the bordered box including
    // the 21/12dp inner padding.
    Row(
        modifier = Modifier.padding(horizontal = 20.dp)
            .fillMaxWidth(1f)
            .border(1.dp, colorResource(R.color.dark_grey), RoundedCornerShape(5.dp))
            .clickable {
                onClick()
            }
            .padding(horizontal = 21.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = icon, contentDescription = "")
        Spacer(Modifier.width(10.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.body1.copy(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

/**
 * Renders the screen for the current auth mode and routes taps either to viewModel actions or to
 * handler.
 */
@Composable
fun SignInSignUpContent(
    viewModel: SignInSignUpGlobalViewModel,
    handler: SignInSignUpHandler
) {
    // Index of the selected tab, starts on the second tab
    val selectedTab = remember { mutableStateOf(1) }
    // Each collectAsState subscribes to one state property, so the screen recomposes when any of
    // these three values changes.
    val isNewsLetterChecked by viewModel.collectAsState(SignInSignUpGlobalState::isNewsLetterChecked)
    val signInSignUpTabText by viewModel.collectAsState(SignInSignUpGlobalState::signInSignUpTabText)
    val authScreen by viewModel.collectAsState(SignInSignUpGlobalState::signInOrSignUpIdentifier)
    // The first button's label flips with the mode: SIGN_UP shows the already-a-member text, and
    // any other mode shows the sign-up prompt.
    val signInOrSignUpTabText = when (authScreen) {
        SignInOrSignUpIdentifier.SIGN_UP -> stringResource(R.string.str_already_a_part_of_the_family_tap_here)
        else -> stringResource(R.string.str_new_to_black_sign_up_click_here)
    }
    // SIGN_IN gets the sign-in-with-Google label, and every other mode falls to the sign-up label.
    val switchMethod = when(authScreen) {
        SignInOrSignUpIdentifier.SIGN_IN -> stringResource(R.string.str_sign_in_with_google)
        else -> stringResource(R.string.strSignUpWithGoogle)
    }

    Box(
        modifier = Modifier.fillMaxWidth(1f)
            .background(Color.Transparent)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The lambda reads selectedTab.value when it runs. It is not called on first
                // composition, so the starting index 1 alone dispatches nothing.
                SignInSignUpTabs(selectedTab, signInSignUpTabText) {
                    // Index 0 selects sign-in mode; any other index, including -1, selects sign-up
                    // mode. Example: tapping tab 0 dispatches SetSignInModeAction, and the mode
                    // change then comes back through authScreen.
                    if (selectedTab.value == 0) {
                        viewModel.dispatch(SetSignInModeAction)
                    } else {
                        viewModel.dispatch(SetSignUpModeAction)
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This button dispatches ShowEmailDialogState to the view model; the icon is the
                // close drawable.
                IconTextButton(
                    text = signInOrSignUpTabText,
                    icon = painterResource(R.drawable.ic_close),
                    onClick = { viewModel.dispatch(ShowEmailDialogState) }
                )
                Spacer(Modifier.height(20.dp))
                // The Google-labelled button only calls handler.onDismiss().
                IconTextButton(
                    text = switchMethod,
                    icon = painterResource(R.drawable.all_purpose_google_icon),
                    onClick = { handler.onDismiss() }
                )
            }
            // The opt-in row is composed only in SIGN_UP mode, so the checkbox and its text
            // disappear in any other mode.
            if (authScreen == SignInOrSignUpIdentifier.SIGN_UP) {
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox shows view model state. Each change is written to the shared
                    // preference first, then dispatched as SetFlagState, so both hold the same
                    // value.
                    Checkbox(
                        checked = isNewsLetterChecked,
                        onCheckedChange = {
                            TorleLioAppSharePref.IS_SUBSCRIBE_TO_NEWSLETTER = it
                            viewModel.dispatch(SetFlagState(it))
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = colorResource(R.color.orange),
                            uncheckedColor = Color.White,
                            checkmarkColor = Color.White
                        )
                    )
                    Spacer(Modifier.width(5.dp))
                    // Tapping the label also toggles the flag, doing the same two writes as the
                    // checkbox.
                    Text(
                        text = stringResource(R.string.str_tap_here_to_subscribe_to_our_newsletter),
                        modifier = Modifier.clickable {
                            // this is the negation of the currently collected flag. Example:
                            // unchecked (false) becomes true, which is saved and dispatched as
                            // SetFlagState(true).
                            with(!isNewsLetterChecked) {
                                TorleLioAppSharePref.IS_SUBSCRIBE_TO_NEWSLETTER = this
                                viewModel.dispatch(SetFlagState(this))
                            }
                        },
                        style = MaterialTheme.typography.body1.copy(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
        }
    }
}
