/*
 * Builds the whole sign-in screen. It collects three values from the view model state, then stacks
 * a full-size background image, the scrolling list, an optional skip text, the global sign-in
 * screen and a loading indicator in one Box. The terms State is passed down as an object rather
 * than unwrapped, so the list and the skip text read its value at click time.
 */
package app.features.signin

import app.features.signin.SignInNavigationCallbacks as FirstScreenHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.widgets.LoadingIndicator
import org.syretec.torlelio.R
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.SignInSignUpHandler
import app.signin.ui.SignInSignUpGlobalScreen
import viewModelState.ViewModelUtils

@Composable
fun signInSignUpScreen(viewModel: SignInSignUpGlobalViewModel, handler: SignInSignUpHandler, firstScreenHandler: FirstScreenHandler) {
    val context = LocalContext.current
    // errorData and isSkipButtonAllowed are unwrapped with by, so a change in either one
    // recomposes this function.
    val errorData by ViewModelUtils.collectAsState(viewModel, ErrorDataProperty.INSTANCE)
    val isSkipButtonAllowed by ViewModelUtils.collectAsState(viewModel, SkipButtonAllowedProperty.INSTANCE)
    // Kept as a State without by, so handlers read termsChecked.value when tapped rather than a
    // value copied at composition.
    val termsChecked = ViewModelUtils.collectAsState(viewModel, TermsCheckedProperty.INSTANCE)
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black
    ) {
        // Box draws later children over earlier ones, so the loading indicator ends up on top and
        // the image at the back.
        Box {
            Image(
                painter = painterResource(id = 2131165853),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
            LazyColumn(
                horizontalAlignment = Alignment.CenterHorizontally,
                content = SignInSignUpLazyContent(viewModel, handler, termsChecked, firstScreenHandler)
            )
            // The skip text is only composed when the state allows it, and it is pinned to the
            // bottom end with its text right-aligned.
            if (isSkipButtonAllowed) {
                Text(
                    text = stringResource(id = R.string.allow_to_always_capture_photo),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomEnd)
                        .padding(horizontal = 40.dp, vertical = 16.dp)
                        .termsCheckedModifier(termsChecked, firstScreenHandler),
                    color = Color.White,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Right
                    )
                )
            }
            SignInSignUpGlobalScreen(viewModel, handler)
            // Visibility follows errorData.isLoading.
            LoadingIndicator(context, errorData.isLoading)
        }
    }
}
