/*
 * Lays out the body of the custom-duration card: a top spacer, a bold white title, a numeric hint
 * text field and a submit button, separated by 20dp spacers. The text field and the button's
 * SubmitDurationAction get the same durationState instance. Whatever the user types into the field
 * is therefore exactly the text the action reads when the button is clicked.
 */
package app.switchpage.helpme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.widgets.TextButton
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.solmeDexPage.SolmeDexPageViewModel
import app.switchpage.ui.HintTextField

@Composable
fun SolmeDexContent(
    durationState: MutableState<TextFieldValue>,
    viewModel: SolmeDexPageViewModel,
    onSubmitClick: DurationSelectCallback,
) {
    // The 16dp padding applies on all four sides, inside the rounded surface that
    // CustomDurationSection draws around this column.
    Column(modifier = Modifier.padding(16.dp)) {

        Spacer(modifier = Modifier.fillMaxWidth().height(26.dp))

        // ---- Title label ----
        Text(
            text = stringResource(id = R.string.put_custom_time),
            modifier = Modifier.fillMaxWidth(),
            style =
                MaterialTheme.typography.body1.copy(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                ),
        )

        // Fixed 20dp gaps keep equal spacing between the title, the field and the button.
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))

        // ---- Duration input + submit button ----
        HintTextField(
            hintText = stringResource(id = R.string.enter_minutes),
            enteredText = durationState,
            keyboardType = KeyboardType.Number,
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))

        // Colors are passed as resource ids, not Color values; each recomposition builds a new
        // SubmitDurationAction, which holds nothing but the three references it is given.
        TextButton(
            backgroundColor = R.color.button_background,
            contentColor = R.color.accent_text,
            buttonText = stringResource(id = R.string.submit),
            onClick = SubmitDurationAction(durationState, viewModel, onSubmitClick),
        )
    }
}
