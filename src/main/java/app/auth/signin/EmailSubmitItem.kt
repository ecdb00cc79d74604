/*
 * Draws the send button of the email form as a full-width, centred text row inside a lazy list
 * item, and hands its click to a SubmitEmailAction. The constructor's states and view model go
 * unchanged to that action, so the button and the action read and write the same state objects.
 * validState picks both the text colour and the background colour, so the button repaints whenever
 * the email's validity changes.
 */
package app.auth.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.auth.AuthScreen
import dimens.scaledDp
import dimens.scaledSp
import org.syretec.torlelio.R
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel

/**
 * The caller owns and supplies every state here; this class only reads validState and passes all
 * of them on.
 */
class EmailSubmitItem(
    private val validState: MutableState<Boolean>,
    private val sentState: MutableState<Boolean>,
    private val textState: MutableState<TextFieldValue>,
    private val pageState: MutableState<AuthScreen>,
    private val viewModel: SignInSignUpGlobalViewModel,
) {

    /**
     * As an extension on LazyItemScope, it can only be called from inside a lazy list item block
     * where that scope is the receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Modifier order matters. The outer 12-unit horizontal padding sits outside the rounded
        // background, and the 13-unit inner padding sits inside it. Because clickable comes last,
        // it applies to the area inside that inner padding. A new SubmitEmailAction is built on
        // each recomposition, so it always holds the current state objects.
        Text(
            stringResource(R.string.send),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = colorResource(
                    if (validState.value) R.color.primary_text_color
                    else R.color.text_secondary
                ),
                fontSize = scaledSp(16).sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(scaledDp(12), scaledDp(0))
                .background(
                    colorResource(
                        if (validState.value) R.color.divider_bg
                        else R.color.secondary_bg
                    ),
                    RoundedCornerShape(scaledDp(10))
                )
                .padding(scaledDp(13))
                .clickable(
                    onClick = SubmitEmailAction(
                        validState,
                        sentState,
                        textState,
                        pageState,
                        viewModel,
                    )
                ),
        )
    }
}
