/*
 * Builds the picker's lazy-list content as a function object that LazyColumn calls with its scope.
 * It adds five items: spacers of 16, 24 and 60 dp placed around the header and the custom-duration
 * card. The card gets the durationState passed in, so its text lives as long as the caller keeps
 * that state.
 */
package app.switchpage.helpme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.syretec.torlelio.features.switchPage.solmeDexPage.SolmeDexPageViewModel

class SolmeDexLazyListBuilder(
    private val viewModel: SolmeDexPageViewModel,
    private val durationState: MutableState<TextFieldValue>,
    private val onSubmitClick: DurationSelectCallback,
) : Function1<LazyListScope, Unit> {
    /**
     * Each item call adds one entry, and the on-screen order is the call order.
     */
    override fun invoke(lazyColumnScope: LazyListScope) {
        lazyColumnScope.item { Spacer(modifier = Modifier.height(16.dp)) }
        lazyColumnScope.item { DurationPickerHeader(viewModel) }
        lazyColumnScope.item { Spacer(modifier = Modifier.height(24.dp)) }
        lazyColumnScope.item { CustomDurationItem(durationState, viewModel, onSubmitClick) }
        lazyColumnScope.item { Spacer(modifier = Modifier.height(60.dp)) }
    }
}
