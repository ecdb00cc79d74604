/*
 * Passes a finished report result to the view model's setNetworkMessage, logging any exception it
 * throws instead of propagating it.
 */
package prirolia

import app.switchpage.state.WrapPairStateLambda
import logging.AppLogger
import org.syretec.torlelio.features.switchPage.priroLiaPage.PriroLiaPageViewModel

class SendReportResultHandler(
    private val viewModel: PriroLiaPageViewModel,
) : (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        try {
            viewModel.setNetworkMessage(pair)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
}
