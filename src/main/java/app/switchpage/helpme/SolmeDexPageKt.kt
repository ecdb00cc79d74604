/*
 * Hosts the help-me custom duration picker. SolmeDexScreen watches the view model's
 * selectedDuration. Only when that value is CUSTOM does it draw a full-width black box holding a
 * LazyColumn filled by SolmeDexLazyListBuilder. CustomDurationSection wraps the input content in a
 * rounded, elevated surface. Both the back action and a valid submit inside that content dispatch
 * ResetSelectedDurationLambda.
 */
package app.switchpage.helpme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme2.ThemeColors
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.torlelio.features.switchPage.solmeDexPage.SolmeDexPageViewModel
import app.solmedex.SolmeDexPageState
import duration.HelpMeDuration as SolmeDexDurationTypeIdentifiers

// Shows the custom duration picker only while the selected duration is CUSTOM.
@Composable
fun SolmeDexScreen(
    solmeDexPageViewModel: SolmeDexPageViewModel,
    onSubmitClick: DurationSelectCallback,
) {
    // collectAsState with a property reference subscribes to that one field, so the screen
    // recomposes only when selectedDuration changes.
    val selectedDuration = solmeDexPageViewModel.collectAsState(SolmeDexPageState::selectedDuration)

    when(selectedDuration.value) {
        SolmeDexDurationTypeIdentifiers.CUSTOM -> {
            // remember ties this text state to the CUSTOM branch; once the branch leaves
            // composition the state is forgotten, so coming back starts with an empty field.
            val durationState = remember { mutableStateOf(TextFieldValue("")) }

            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(color = Color.Black, shape = RectangleShape),
                contentAlignment = Alignment.TopStart,
            ) {
                // The builder object is the LazyColumn content lambda; it gets the same
                // durationState created just above.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    content = SolmeDexLazyListBuilder(solmeDexPageViewModel, durationState, onSubmitClick),
                )
            }
        }
        else -> {
        }
    }

}

@Composable
fun CustomDurationSection(
    durationState: MutableState<TextFieldValue>,
    viewModel: SolmeDexPageViewModel,
    onSubmitClick: DurationSelectCallback,
) {
    // Exceptions thrown while this block composes are caught, and the resulting Result is not
    // used.
    runCatching {
        // Full width, 10dp rounded corners and 4dp elevation form the card around the input
        // content.
        Surface(
            modifier = Modifier.fillMaxWidth(1.0f),
            shape = RoundedCornerShape(10.dp),
            color = ThemeColors.paletteShade01,
            elevation = 4.dp,
        ) {
            SolmeDexContent(durationState, viewModel, onSubmitClick)
        }
    }
}
