/*
 * Composable reset-password screen that keeps the typed email, an email-validity flag and a second
 * Boolean flag in remembered state. It lays them out in a lazy column: a back-to-sign-in link, a
 * title block, a submit item and a shared trailing item. Validity is recomputed whenever the email
 * value changes. The same MutableState objects are handed to several items, so a write made by one
 * item recomposes every other item that reads it.
 */
package app.auth.signin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.auth.AuthScreen
import app.features.signin.SignInNavigationCallbacks
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.SignInSignUpGlobalState
import signInSignUp.SignInSignUpHandler
import app.blocker.prompts.CommonUtils
import com.airbnb.mvrx.compose.mavericksViewModel
import dimens.scaledDp

@Composable
fun ResetPassword(
    selectedPage: MutableState<AuthScreen>, handler: SignInNavigationCallbacks, signInSignUpHandler: SignInSignUpHandler?
) {

    // Obtained through Mavericks and passed only to the submit item.
    val viewModel: SignInSignUpGlobalViewModel = mavericksViewModel<SignInSignUpGlobalViewModel, SignInSignUpGlobalState>()
    val emailState = remember { mutableStateOf(TextFieldValue("")) }
    // Despite its name this is a Boolean. The title item receives it as its hint flag and the
    // submit item as its sent flag.
    val passwordState = remember { mutableStateOf(false) }
    // Read by the title item as its loading flag and by the submit item as its valid flag.
    val emailFilled = remember { mutableStateOf(false) }

    // Keyed on the whole TextFieldValue, so it also reruns when only the cursor or selection
    // moves. For example, typing the last character of an address that isValidEmail accepts flips
    // emailFilled to true.
    LaunchedEffect(emailState.value) {
        emailFilled.value = CommonUtils.isValidEmail(emailState.value.text)
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.scaledDp, vertical = 0.scaledDp)
    ) {
        item {
            // `run { invoke() }` calls the item's LazyItemScope extension operator with this item
            // scope as the receiver.
            SignInLinkItem(selectedPage = selectedPage).run { invoke() }
        }
        item {
            SignInSignUpTitleItem(
                messageState = emailState,
                showHintState = passwordState,
                loadingState = emailFilled,
            ).run { invoke() }
        }
        item {
            EmailSubmitItem(
                validState = emailFilled,
                sentState = passwordState,
                textState = emailState,
                pageState = selectedPage,
                viewModel = viewModel
            ).run { invoke() }
        }
        // Trailing item whose content lambda is taken from SignInComposables rather than built
        // here.
        item(content = SignInComposables.SignInItemContent.content)

    }
}
