/*
 * Lays out the card body: a spacer, then either the message text while loading is true or the two
 * email fields, then another spacer and a row of buttons. When showError is true, the row holds a
 * reset button beside the main button, each taking half the width; otherwise the main button fills
 * it. The main button's label follows the same flags, and loading takes precedence over showError.
 * Its click runs SubmitEmailAction with loading as the editing flag and showError as the submitted
 * flag.
 */
package zennelix

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.compose.widgets.TextButton
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.addBuddyByEmail.ZenneLixPageViewModel

@Composable
fun ZenneLixContent(
    loading: MutableState<Boolean>,
    email: MutableState<TextFieldValue>,
    reEmail: MutableState<TextFieldValue>,
    showError: MutableState<Boolean>,
    context: Context,
    viewModel: ZenneLixPageViewModel
) {
    // Column holding the fields and the button row
    Column(Modifier.padding(16.dp).fillMaxWidth()) {
        Spacer(Modifier.fillMaxWidth().height(26.dp))
        if (loading.value) {
            ZenneLixScreen.ShowMessageText()
        } else {
            // Show normal email fields
            ZenneLixScreen.EmailFields(email, reEmail, showError)
        }
        Spacer(Modifier.fillMaxWidth().height(20.dp))
        // Row with the optional reset action and the main button; each box gets its share of the
        // row (a button's touch area fills the width it is given).
        Row(Modifier.fillMaxWidth()) {
            if (showError.value) {
                Box(Modifier.weight(1f)) {
                    // remember keeps one ResetFlagAction while this box stays in the composition.
                    ZenneLixScreen.ActionButton(remember { ResetFlagAction(showError) })
                }
            }
            Box(Modifier.weight(1f)) {
                val buttonText = context.getString(
                    if (loading.value) R.string.scanning else if (!showError.value) R.string.next else R.string.reset
                )
                // A new SubmitEmailAction is built on each recomposition; it reads the states only
                // when clicked.
                TextButton(
                    Modifier, R.color.button_background,
                    R.color.accent_text, buttonText,
                    false, 0.0f, SubmitEmailAction(loading, showError, email, viewModel, reEmail))
            }
        }
    }
}
