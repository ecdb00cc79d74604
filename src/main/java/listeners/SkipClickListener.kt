package listeners

import android.view.View
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.mainActivityPage.MainActivity

/**
 * Skips the accessibility setup of the go-to-settings screen and opens the main screen (behind the
 * pattern lock when one is set).
 */
object SkipClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsLogger.logEvent(
            "AppSetup",
            AnalyticsLogger.buildClickParams("GoToSettingActivity", "IntroAccessibiltyScreenSkip")
        )
        MainActivity.PatternLockLauncher.launchWithPatternCheck(BlockerApplication.getAppContext())
    }
}
