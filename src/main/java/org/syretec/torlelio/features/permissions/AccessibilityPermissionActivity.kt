/*
 * Shows the accessibility-permission screen and handles its two buttons. The Compose
 * PermissionScreen gets this activity as its PermissionActionListener, so the UI drives
 * onAllowClicked and onSkipClicked. Allow shows a brand-dependent toast, sets the shared
 * CommonUtils.isSyncing and MyAccessibilityServiceUtils.prepared flags, and opens the system
 * accessibility settings with request code 8001. onActivityResult then clears prepared and, for
 * that code, returns to the start screen. Skip goes to MainActivity through the pattern-lock
 * launcher. The enter transition set in onCreate is reversed in finish.
 */
package org.syretec.torlelio.features.permissions

import accessibility.MyAccessibilityServiceUtils
import app.analytics.AnalyticsLogger
import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.blocker.prompts.CommonUtils
import app.ui.binding.ActivityAccessibilityPermissionBinding
import app.permission.PermissionActionListener
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.ui.permission.PermissionScreen
import app.theme2.AccentSwitcher
import app.toast.makeToastFromRes

class AccessibilityPermissionActivity : AppCompatActivity(), PermissionActionListener {
    /**
     * Assigned in onCreate; onStart reads binding.flMainContainer, so it relies on onCreate having
     * run first.
     */
    lateinit var binding: ActivityAccessibilityPermissionBinding

    override fun finish() {
        super.finish()
        // Plays the same two animations as onCreate in reverse order, so closing mirrors opening.
        overridePendingTransition(R.anim.permission_screen_hold, R.anim.permission_screen_enter)
    }

    override fun onAllowClicked() {
        try {
            // Brand-specific hint on how to enable the service
            if (CommonUtils.detectDeviceBrand().contains("lg")) {
                makeToastFromRes(R.string.device_service_toast_message, this, 0).show()
            } else if (CommonUtils.detectDeviceBrand().contains("huawei")) {
                makeToastFromRes(R.string.device_service_toast_message, this, 0).show()
            } else if (CommonUtils.detectDeviceBrand().contains("moto")) {
                makeToastFromRes(R.string.device_service_toast_message, this, 0).show()
            } else if (CommonUtils.detectDeviceBrand().contains("samsung")) {
                makeToastFromRes(R.string.samsung_service_toast_message, this, 0).show()
            } else if (CommonUtils.detectDeviceBrand().contains("xiaomi")) {
                makeToastFromRes(R.string.xiaomi_service_toast_message, this, 0).show()
            } else {
                makeToastFromRes(R.string.device_service_toast_message, this, 0).show()
            }
            // Both flags are set before leaving for settings; onActivityResult resets prepared to
            // false.
            CommonUtils.isSyncing = true
            MyAccessibilityServiceUtils.prepared = true
            AnalyticsLogger.logEvent(
                "AppSetup",
                AnalyticsLogger.buildClickParams(
                    "AccessibilityPermissionActivity",
                    "go_to_setting_button"
                )
            )
            // onActivityResult checks for request code 8001. If this call throws, the exception is
            // logged and the two flags above stay set.
            startActivityForResult(
                Intent("android.settings.ACCESSIBILITY_SETTINGS"),
                8001
            )
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    override fun onSkipClicked() {
        AnalyticsLogger.logEvent(
            "AppSetup",
            AnalyticsLogger.buildClickParams(
                "AccessibilityPermissionActivity",
                "IntroAccessibiltyScreenSkip"
            )
        )
        MainActivity.PatternLockLauncher.launchWithPatternCheck(BlockerApplication.getAppContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.info("onActivityResult==>>$requestCode")
        // Cleared for every request code, not only 8001.
        MyAccessibilityServiceUtils.prepared = false
        if (requestCode == 8001) {
            CommonUtils.navigateToStartScreenWithAppContext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.permission_screen_enter, R.anim.permission_screen_hold)
        CommonUtils.lockPortraitOrientation(this)
        binding = ActivityAccessibilityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isNewNonXiaomiUser = TorleLioAppSharePref.NEW_USER &&
            !TorleLioAppSharePref.MOBILE_COMPANY_NAME.equals("xiaomi", ignoreCase = true)
        binding.composeView.setContent {
            AccentSwitcher.renderAccentSwitcher(false, null) {
                PermissionScreen(isNewNonXiaomiUser, this@AccessibilityPermissionActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val animator = AnimatorInflater.loadAnimator(this, 2130837514)
        animator.setTarget(binding.flMainContainer)
        animator.start()
    }
}
