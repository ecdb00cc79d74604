/*
 * Forwards each result Pair to SwitchPageViewModel.setResult, logging any Exception it throws
 * instead of letting it reach the caller.
 */
package app.switchpage.state

import logging.AppLogger
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

internal class SwitchPageResultHandler(
    private val viewModel: SwitchPageViewModel,
) : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
        try {
            viewModel.setResult(pair)
        } catch (ex: Exception) {
            AppLogger.logError(ex)
        }
    }
}
