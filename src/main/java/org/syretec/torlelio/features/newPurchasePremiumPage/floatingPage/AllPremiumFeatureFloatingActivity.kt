/*
 * Shows a full-screen, untitled floating page whose content is drawn with Compose inside
 * AccentSwitcher, and logs the page opening. The activity is itself the Callback: onSuccess logs a
 * close click and finishes, while onFailure logs a retry click and opens the premium purchase
 * flow.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import callbacks.Callback
import app.ui.binding.FrameBindingBase
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.navigation.openPremiumPurchase
import purchase.PurchaseOpenSource
import screens.BlocklistScreen
import app.theme2.AccentSwitcher

class AllPremiumFeatureFloatingActivity : AppCompatActivity(), Callback {

    private var currentActivity: AllPremiumFeatureFloatingActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is set, so this call stays ahead of
        // setContentView.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        
        val binding: FrameBindingBase = FrameBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Log page open
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildOpenParams(
                "AllPremiumFeatureFloatingActivity"
            )
        )

        // Hide the action bar
        supportActionBar?.hide()


        setFinishOnTouchOutside(false)

        // Stored so the Compose block hands this activity, and with it the Callback methods below,
        // to BlocklistScreen.
        currentActivity = this

        // Compose content of the floating page
        setContent {
            AccentSwitcher.renderAccentSwitcher(false, null) {

                BlocklistScreen(currentActivity)
            }
        }
    }

    override fun onSuccess() {
        AnalyticsLogger.logPageClick("PurchasePremium", "AllPremiumFeatureFloatingActivity", "close")
        finish()
    }

    override fun onFailure() {
        AnalyticsLogger.logPageClick("PurchasePremium", "AllPremiumFeatureFloatingActivity", "onTry")
        // Leaves this page open; within this class only onSuccess and the back press call finish.
        openPremiumPurchase(this , PurchaseOpenSource.OPEN_FROM_SWITCH_PAGE, false)
    }

    override fun onBackPressed() {
        // Finishing and then passing zero animations closes the page with no exit transition.
        finish()
        overridePendingTransition(0, 0)
    }
}
