/*
 * Wraps CustomDurationSection as a lazy-list item and passes the text-field state, view model and
 * submit callback through unchanged, so the submit action reads the same state the field writes.
 */
package app.switchpage.helpme

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import org.syretec.torlelio.features.switchPage.solmeDexPage.SolmeDexPageViewModel

@Composable
fun LazyItemScope.CustomDurationItem(
    durationState: MutableState<TextFieldValue>,
    viewModel: SolmeDexPageViewModel,
    onSubmitClick: DurationSelectCallback,
) {
    CustomDurationSection(durationState, viewModel, onSubmitClick)
}
