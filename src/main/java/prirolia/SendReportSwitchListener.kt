/*
 * Watches shared preferences and, when the daily report switch key changes, refreshes the partner
 * text and then the switch status in the view model.
 */
package prirolia

import android.content.SharedPreferences
import logging.AppLogger
import org.syretec.torlelio.features.switchPage.priroLiaPage.PriroLiaPageViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class SendReportSwitchListener(
    private val viewModel: PriroLiaPageViewModel,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?,
    ) {
        with(viewModel) {
            AppLogger.log("key==>>$key")
            // Keys are compared against the stored name of SEND_REPORT_SWITCH_STATUS, so every
            // other preference change is ignored.
            when (key) {
                TorleLioAppSharePref.getPrefKey(TorleLioAppSharePref::SEND_REPORT_SWITCH_STATUS) -> {
                    setPartnerText()
                    // Failures from updateSwitchStatus are discarded; setPartnerText above is not
                    // wrapped.
                    runCatching {
                        updateSwitchStatus()
                    }
                }
            }
        }
    }
}
