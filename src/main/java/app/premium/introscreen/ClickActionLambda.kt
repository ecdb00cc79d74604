package app.premium.introscreen

import app.analytics.AnalyticsLogger
import org.syretec.torlelio.features.switchPage.priroLiaPage.PriroLiaPageViewModel

/**
 * What target must be depends on actionIndex: a Function0 for 0, or a
 * PriroLiaPageViewModel otherwise. A mismatch throws ClassCastException.
 */
class ClickActionLambda(val target: Any, val actionIndex: Int) : Function0<Unit> {
    override fun invoke() {
        // 0 runs the wrapped callback; any other index sends the daily report
        when (actionIndex) {
            0 -> {
                val function0 = target as Function0<Unit>
                function0.invoke()
            }
            else -> {
                val businessID: String = "SwitchPage"
                val businessName: String = "SwitchPageFragment"
                val buttonId: String = "daily_report_send"
                // The click is logged before the report request is launched.
                AnalyticsLogger.logPageClick(businessID, businessName, buttonId)
                val priroLiaPageViewModel = target as PriroLiaPageViewModel
                // The report coroutine runs on the IO dispatcher, and NetworkMessageReducer
                // handles its result.
                priroLiaPageViewModel.sendDailyReport()
            }
        }
    }
}
