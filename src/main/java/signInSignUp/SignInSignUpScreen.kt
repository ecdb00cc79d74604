/*
 * Draws the sign-in/sign-up card in Compose from the view model's state. A centred rounded Surface
 * holds an optional close icon and the shared content, and the dialogs and a loading indicator sit
 * over it. Three state slices are collected separately, so the screen recomposes when the error
 * data, the e-mail dialog flag or the close-button flag changes. Taps go back through
 * viewModel.onEvent, and the handler is passed on to the content and dialogs. The screen keeps no
 * state of its own.
 */
package signInSignUp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.widgets.LoadingIndicator
import com.airbnb.mvrx.compose.collectAsState
import app.signin.ui.SignInSignUpContent as Content
import app.signin.ui.SignInSignUpGlobalScreen as SignInSignUpDialogs
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import app.theme2.ThemeColors

@Composable
fun SignInSignUpScreen(
    viewModel: SignInSignUpGlobalViewModel,
    handler: SignInSignUpHandler
) {
    val context = LocalContext.current
    val uiState by viewModel.collectAsState(SignInSignUpGlobalState::signInSignUpErrorData)
    val isShowDialog by viewModel.collectAsState(SignInSignUpGlobalState::isShowEmailSignInSignUpDialog)
    // The close icon follows isCloseButtonVisible, the field ClearFlagState turns off, not the
    // state's own isSkipButtonAllowed field.
    val isSkipButtonAllowed by viewModel.collectAsState(SignInSignUpGlobalState::isCloseButtonVisible)
    // The loader is not shown while the email sign-in/sign-up dialog is open
    val isLoading = uiState.isLoading && !isShowDialog

    // The outer Box fills the screen and stacks its children, so later children draw above the
    // card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(Color.Transparent)
                .align(Alignment.Center)
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RoundedCornerShape(10.dp),
                color = ThemeColors.paletteShade02,
                elevation = 4.dp
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.size(8.dp))
                    // Add close button if allowed
                    if (isSkipButtonAllowed) {
                        Image(
                            painter = painterResource(2131165562),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable {
                                    // Tapping the icon only sends CloseClickedState; what closing
                                    // does is decided by the view model.
                                    viewModel.onEvent(CloseClickedState)
                                }
                                .align(Alignment.End)
                        )
                    }
                    Spacer(modifier = Modifier.size(5.dp))
                    // The content gets the same view model and handler instance as the dialogs
                    // drawn below.
                    Content(viewModel,handler)
                    Spacer(modifier = Modifier.size(15.dp))
                }
            }
        }
        // Placed after the card in the outer Box, so the dialogs and then the loader are drawn
        // over it.
        SignInSignUpDialogs(viewModel, handler)
        LoadingIndicator(context, isLoading)
    }
}
