/*
 * Renders the picker's top bar with the choose-a-duration title; its back action dispatches
 * ResetSelectedDurationLambda to the view model, the same reset that a successful submit sends.
 */
package app.switchpage.helpme

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.solmeDexPage.SolmeDexPageViewModel
import app.solmedex.ResetSelectedDurationLambda
import app.switchpage.ui.TopBar

@Composable
fun LazyItemScope.DurationPickerHeader(
    viewModel: SolmeDexPageViewModel,
) {
    TopBar(title = stringResource(id = R.string.choose_a_duration), onBackClick = { viewModel.dispatch(ResetSelectedDurationLambda) })
}
