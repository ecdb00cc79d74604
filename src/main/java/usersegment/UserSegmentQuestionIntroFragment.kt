/*
 * A fragment hosts a Compose screen that reads the option list from the fragment's view model,
 * keeps the chosen option and the typed text in local remembered state, and hands both back
 * through the fragment's submit when continue is tapped. Submit writes both answers to the shared
 * preferences first, then schedules the fragment's removal, then calls the finish callback, so
 * anything that callback starts can already read the stored answers.
 */
package usersegment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.fragmentViewModel
import org.syretec.torlelio.R
import org.syretec.torlelio.features.userSegmentQuestionIntroPage.UserSegmentQuestionIntroViewModel
import org.syretec.torlelio.features.userSegmentQuestionIntroPage.data.UserSegmentQuestionIntroDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import userSegment.UserSegmentQuestionIntroState

/**
 * Asks which of the offered options describes the user best, and how the app can help. The
 * answers are stored (they go to the backend with the device info), then the fragment removes
 * itself and [onIntroFinished] runs.
 */
class UserSegmentQuestionIntroFragment : Fragment(), MavericksView {

    /**
     * Scoped to this fragment, so its state lives only as long as the fragment does; the screen
     * reads the options list from it.
     */
    val viewModel: UserSegmentQuestionIntroViewModel by fragmentViewModel()

    /** Runs once the question is answered. */
    var onIntroFinished: (() -> Unit)? = null

    /**
     * The inflater and container go unused: the view is a ComposeView built in code, not an
     * inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Submit goes in as a function reference, so the composable reaches the fragment only
        // through that callback.
        setContent { UserSegmentQuestionScreen(viewModel, ::submit) }
    }

    /** Stores the chosen option's text and the free text, then closes the question. */
    fun submit(option: UserSegmentQuestionIntroDataModel, freeText: String) {
        // The option's title is stored, not the option itself, so later readers get the text the
        // user saw.
        TorleLioAppSharePref.USER_SEGMENT_INTRO_SURVEY = option.title
        // Trimmed before storing, so "  help me " is stored as "help me"; an untouched field
        // stores an empty string.
        TorleLioAppSharePref.USER_SEGMENT_INTRO_SURVEY_FREE_TEXT = freeText.trim()
        // The removal is only scheduled by commit, so the callback below runs before the fragment
        // has actually left.
        parentFragmentManager.beginTransaction().remove(this).commit()
        // When no callback was set, the fragment just removes itself.
        onIntroFinished?.invoke()
    }

    /**
     * Left empty because the Compose screen follows the state itself through collectAsState.
     */
    override fun invalidate() {}
}

/**
 * The question, its options as radio rows and a free-text field; continue is enabled once an
 * option is chosen.
 */
@Composable
fun UserSegmentQuestionScreen(
    viewModel: UserSegmentQuestionIntroViewModel,
    onSubmit: (UserSegmentQuestionIntroDataModel, String) -> Unit
) {
    // A null result from calling options() draws no option rows, only the title, text field and
    // button.
    val options by viewModel.collectAsState(UserSegmentQuestionIntroState::getUserSegmentQuestionIntroDataList)
    // Kept with remember, not rememberSaveable, so the choice and the text are lost when the view
    // is recreated.
    var selected by remember { mutableStateOf<UserSegmentQuestionIntroDataModel?>(null) }
    var freeText by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .verticalScroll(rememberScrollState())
            .padding(24.dp)
    ) {
        Text(
            text = stringResource(R.string.user_segment_question_title),
            color = Color.White,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The row and its radio button set the same selection, so a tap anywhere on the row
        // chooses that option.
        options()?.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selected = option }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selected == option, onClick = { selected = option })
                Text(text = option.title, color = Color.White)
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        OutlinedTextField(
            value = freeText,
            onValueChange = { freeText = it },
            label = { Text(stringResource(R.string.user_segment_question_help_hint)) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.size(24.dp))
        // The let guard matches the enabled flag: with nothing chosen, a click does nothing.
        Button(
            onClick = { selected?.let { onSubmit(it, freeText) } },
            enabled = selected != null,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.str_continue))
        }
    }
}
