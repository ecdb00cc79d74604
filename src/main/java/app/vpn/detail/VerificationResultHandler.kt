/*
 * Stores each partner-request message as a Success in the page state, and logs the exception
 * instead of rethrowing if the update fails.
 */
package app.vpn.detail

import logging.AppLogger
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel

class VerificationResultHandler(private val viewModel: VpnDetailPageViewModel) : (Pair<String, String>) -> Unit {

    override fun invoke(message: Pair<String, String>) {
        try {
            viewModel.updateState(StateUpdater(message, 0) as (VpnDetailPageState) -> VpnDetailPageState)
        } catch (exception: Exception) {
            AppLogger.logError(exception)
        }

    }
}
