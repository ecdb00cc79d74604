/*
 * Draws the email entry row of the sign-in form inside a lazy list item. It shows a
 * signInTextField given messageState as its text state, then an alert line under it while
 * showHintState is true, then a fixed gap. showHintState is also passed to the field as its error
 * flag, so one boolean drives both the field's error styling and the alert text. The states are
 * supplied by the caller and shared with other parts of the form.
 */
package app.auth.signin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.scaledSp
import org.syretec.torlelio.R

class SignInSignUpTitleItem(
    private val messageState: MutableState<TextFieldValue>,
    private val showHintState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) {

    /**
     * Being an extension on LazyItemScope, it can only be called from within a lazy list item
     * block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {

        // loadingState is passed in as the field's validated state.
        signInTextField(
            stringResource(R.string.enter_email),
            messageState,
            KeyboardType.Email,
            fontSize = scaledSp(14).sp,
            isError = showHintState,
            validated = loadingState,
        )

        // The alert is composed only while showHintState is true. Reading .value here makes this
        // item recompose when the flag changes.
        if (showHintState.value)
            Text(
                stringResource(R.string.email_length_alert),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.alert_color),
                    fontSize = scaledSp(12).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Left,
                )
            )

        // Uses a plain 20 dp gap rather than the scaled sizes used for the fonts above.
        Spacer(Modifier.size(20.dp))
    }

}
