/*
 * Shows the MIUI permission screen and, on Allow, chooses the next step. If the app cannot yet
 * draw overlays, it opens the MIUI permission editor for this package and shows a toast.
 * Otherwise, or if launching the editor throws, it goes to AccessibilityPermissionActivity when
 * the accessibility service is off, or to MainActivity through the pattern-lock launcher when it
 * is on. Skip always goes straight to AccessibilityPermissionActivity. The Compose
 * MiAllPermissionScreen gets this activity as its PermissionActionListener.
 */
package org.syretec.torlelio.features.permissions

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.blocker.prompts.CommonUtils
import app.ui.binding.ComposeBaseBinding
import app.permission.PermissionActionListener
import logging.AppLogger
import app.torlelio.listeners.ActivityNavigator
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import app.ui.permission.MiAllPermissionScreen
import app.theme2.AccentSwitcher
import app.toast.makeToastFromRes

class MiAllPermissionRequiredActivity : AppCompatActivity(), PermissionActionListener {
    lateinit var binding: ComposeBaseBinding

    override fun onAllowClicked() {
        // Example: with overlay granted and accessibility off, the user lands on
        // AccessibilityPermissionActivity; with overlay granted and accessibility on, they land on
        // MainActivity.
        if (!Settings.canDrawOverlays(BlockerApplication.getAppContext())) {
            try {
                // Opens the MIUI permission editor for this app
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra(
                    "extra_pkgname",
                    BlockerApplication.getAppContext().packageName
                )
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = 268468224
                // If this throws, the toast below is skipped, and the catch falls back to the same
                // accessibility check as the overlay-granted branches.
                BlockerApplication.getAppContext().startActivity(intent)
                makeToastFromRes(R.string.PERMISSION_TOAST_MESSAGE, this, 0).show()
            } catch (e: Exception) {
                AppLogger.error(e)
                if (!CommonUtils.isAccessibilityServiceEnabled()) {
                    ActivityNavigator.startActivity(
                        BlockerApplication.getAppContext(),
                        AccessibilityPermissionActivity::class.java,
                        268468224
                    )
                } else {
                    MainActivity.PatternLockLauncher.launchWithPatternCheck(BlockerApplication.getAppContext())
                }
            }
        } else if (!CommonUtils.isAccessibilityServiceEnabled()) {
            ActivityNavigator.startActivity(
                BlockerApplication.getAppContext(),
                AccessibilityPermissionActivity::class.java,
                268468224
            )
        } else {
            MainActivity.PatternLockLauncher.launchWithPatternCheck(BlockerApplication.getAppContext())
        }
    }

    /**
     * Skips the overlay and accessibility checks entirely and always opens the accessibility
     * screen.
     */
    override fun onSkipClicked() {
        val intent = Intent(this, AccessibilityPermissionActivity::class.java)
        intent.flags = 268468224
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComposeBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonUtils.lockPortraitOrientation(this)
        binding.composeView.setContent {
            AccentSwitcher.renderAccentSwitcher(false, null) {
                MiAllPermissionScreen(this@MiAllPermissionRequiredActivity)
            }
        }
    }
}
