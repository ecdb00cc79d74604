/*
 * Shows a floating strip with two panels: rightLayout holds preset choices and leftLayout holds a
 * text field for a custom value, and setPanelVisibility switches between them. onCreate lets only
 * a user with a uid reach the panel; otherwise it shows a toast and opens sign-in. A preset or a
 * valid custom entry writes HELP_ME_SELECTED_TIME, finishes, and opens AlertFlotingActivity from
 * the application context with alertType 1. The 60 preset and the custom panel need SUB_STATUS;
 * without it, openPremiumPurchase stores 0 and opens the premium page instead.
 */
package org.syretec.torlelio.activities

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.auth.OpenPurpose
import app.blocker.prompts.CommonUtils
import app.ui.binding.SixButtonBindingBase
import logging.AppLogger
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import purchase.PurchaseOpenPurpose
import purchase.PurchaseOpenSource
import timeselect.TimeSelectCallbacks
import app.toast.makeToast
import app.toast.makeToastFromRes
import splitties.bundle.with

/**
 * Floating panel offering fixed or custom values for TorleLioAppSharePref.HELP_ME_SELECTED_TIME.
 * Every choice finishes this activity, and onPause also finishes it, so it never stays behind
 * another screen.
 */
class HelpMeFlotingWidgetActivity : AppCompatActivity(), TimeSelectCallbacks {

    /**
     * Assigned in onCreate before any callback can run; later methods reach its layouts through
     * !!, so each of inputLayout, leftLayout and rightLayout must exist in the inflated layout.
     */
    lateinit var binding: SixButtonBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to come before setContentView, or Android throws at runtime.
        this.window.requestFeature(Window.FEATURE_NO_TITLE)
        binding = SixButtonBindingBase.inflate(window.layoutInflater)
        binding.viewModel = this
        window.setContentView(binding.root)
        // Full width and content height, so the window shows as a strip rather than a full screen.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A null user or a null uid takes the run branch below; only a non-null uid shows the
        // panel.
        val currentUser = CommonUtils.getCurrentUser()
        currentUser?.uid?.let {
            supportActionBar?.hide()
            setFinishOnTouchOutside(true)
            AnalyticsLogger.logEvent(
                "Widget",
                AnalyticsLogger.buildOpenParams(this.javaClass.simpleName)
            )
            binding.buttonSixth.visibility = View.GONE
            // 0 shows rightLayout, the preset panel, and hides the custom panel.
            setPanelVisibility(0)
            return
        } ?: run {
            // This branch does not finish the activity itself; starting sign-in pauses it, and
            // onPause then finishes it.
            val string =
                this@HelpMeFlotingWidgetActivity.getString(org.syretec.torlelio.R.string.error_please_sign_in_first)
            makeToast(
                this@HelpMeFlotingWidgetActivity,
                string,
                Toast.LENGTH_SHORT
            ).show()
            var intent =
                Intent(this@HelpMeFlotingWidgetActivity, SignInSignUpGlobalActivity::class.java)
            // Launch arguments are written into the intent's extras bundle
            val args = SignInSignUpGlobalActivity.OpenFromHolder
            // A freshly built Intent has null extras, so a new Bundle receives the arguments.
            val extras = intent.extras ?: Bundle()
            extras.with(args) {
                args.open_from = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
            }
            intent.replaceExtras(extras)
            startActivity(intent)
            return
        }
    }

    /**
     * Fallback for onRetry and onSkip when SUB_STATUS is false. If anything throws before the
     * value is reset, the error is only logged, and the panel stays open with the stored value
     * unchanged.
     */
    fun openPremiumPurchase() {
        try {
            makeToastFromRes(
                org.syretec.torlelio.R.string.please_purchase_to_unlock_the_premium_benefits,
                this@HelpMeFlotingWidgetActivity,
                Toast.LENGTH_SHORT
            ).show()
            val appContext = BlockerApplication.ContextHolder.getAppContext()
            var intent = Intent(appContext, PremiumFlotingActivity::class.java)
            // NEW_TASK is required because the launch uses the application context rather than an
            // activity; CLEAR_TASK clears that task first.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Launch arguments are written into the intent's extras bundle
            val args = PremiumFlotingActivity.FloatingActivityArgs
            val extras = intent.extras ?: Bundle()
            extras.with(args) {
                args.mOpenPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE
                args.mOpenFrom = PurchaseOpenSource.OPEN_FROM_SWITCH_PAGE
            }
            intent.replaceExtras(extras)
            appContext.startActivity(intent)
            // 0 is stored before closing, so no preset stays recorded after a premium redirect.
            TorleLioAppSharePref.HELP_ME_SELECTED_TIME = 0
            this@HelpMeFlotingWidgetActivity.finish()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    /**
     * Stores the preset 10, then opens the alert. finish() only schedules the close, so the lines
     * after it still run.
     */
    override fun onConfirm() {
        AnalyticsLogger.logEvent(
            "Widget",
            AnalyticsLogger.buildClickParams(
                this.javaClass.simpleName,
                "help_me_time_1"
            )
        )
        TorleLioAppSharePref.HELP_ME_SELECTED_TIME = 10
        this@HelpMeFlotingWidgetActivity.finish()
        val appContext = BlockerApplication.ContextHolder.getAppContext()
        // Built the same way in onDismiss, onNext and onRetry: title, message and alertType 1,
        // launched from the application context.
        var intent = Intent(appContext, AlertFlotingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(
            "alertTitle",
            this.getString(org.syretec.torlelio.R.string.focus_mode_is_on)
        )
        intent.putExtra(
            "alertMessage",
            this.getString(org.syretec.torlelio.R.string.switch_off_focus_mode_for_this_app)
        )
        intent.putExtra("alertType", 1)
        appContext.startActivity(intent)
    }

    /**
     * Same steps as onConfirm, but stores the preset 30.
     */
    override fun onDismiss() {
        AnalyticsLogger.logEvent(
            "Widget",
            AnalyticsLogger.buildClickParams(this.javaClass.simpleName, "help_me_time_2")
        )
        TorleLioAppSharePref.HELP_ME_SELECTED_TIME = 30
        this@HelpMeFlotingWidgetActivity.finish()
        val appContext = BlockerApplication.ContextHolder.getAppContext()
        var intent = Intent(appContext, AlertFlotingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(
            "alertTitle",
            this.getString(org.syretec.torlelio.R.string.focus_mode_is_on)
        )
        intent.putExtra(
            "alertMessage",
            this.getString(org.syretec.torlelio.R.string.switch_off_focus_mode_for_this_app)
        )
        intent.putExtra("alertType", 1)
        appContext.startActivity(intent)
    }

    /**
     * Checks the custom entry. An empty, non-numeric or out-of-range value shows error_less_1 and
     * returns with the panel open; only accepted values are stored before the alert opens.
     */
    override fun onNext() {
        AnalyticsLogger.logEvent(
            "Widget",
            AnalyticsLogger.buildClickParams(
                this.javaClass.simpleName,
                "help_me_custom_time_submit"
            )
        )
        try {
            // The trim predicate removes spaces and control characters from both ends, so " 45\n"
            // becomes "45".
            val trim = binding.inputLayout!!.editText!!.text.toString().trim { it <= ' ' }
            if (trim.length == 0) {
                binding.inputLayout!!.error = getText(org.syretec.torlelio.R.string.error_less_1)
                return
            }
            // Non-numeric or out-of-range Int text shows the error and keeps the panel open; nothing
            // is stored.
            val length = trim.toIntOrNull() ?: run {
                binding.inputLayout!!.isErrorEnabled = true
                binding.inputLayout!!.error = getText(org.syretec.torlelio.R.string.error_less_1)
                return
            }
            // Accepts 10 through 240 inclusive. For example, "9" fails 10 > length, "240" passes
            // and "241" fails length >= 241.
            if (10 > length || length >= 241) {
                binding.inputLayout!!.isErrorEnabled = true
                binding.inputLayout!!.error = getText(org.syretec.torlelio.R.string.error_less_1)
                return
            }
            // Clears any earlier error before the value is stored.
            binding.inputLayout!!.isErrorEnabled = false
            TorleLioAppSharePref.HELP_ME_SELECTED_TIME = length
        } catch (e: Exception) {
            AppLogger.logError(e)
            return
        }
        this@HelpMeFlotingWidgetActivity.finish()
        val appContext = BlockerApplication.ContextHolder.getAppContext()
        var intent = Intent(appContext, AlertFlotingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(
            "alertTitle",
            this.getString(org.syretec.torlelio.R.string.focus_mode_is_on)
        )
        intent.putExtra(
            "alertMessage",
            this.getString(org.syretec.torlelio.R.string.switch_off_focus_mode_for_this_app)
        )
        intent.putExtra("alertType", 1)
        appContext.startActivity(intent)
    }

    override fun onRetry() {
        AnalyticsLogger.logEvent(
            "Widget",
            AnalyticsLogger.buildClickParams(this.javaClass.simpleName, "help_me_time_3")
        )
        // Subscribers store 60 and get the alert; everyone else is sent to openPremiumPurchase.
        if (TorleLioAppSharePref.SUB_STATUS) {
            TorleLioAppSharePref.HELP_ME_SELECTED_TIME = 60
            this@HelpMeFlotingWidgetActivity.finish()
            val appContext = BlockerApplication.ContextHolder.getAppContext()
            var intent = Intent(appContext, AlertFlotingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(
                "alertTitle",
                this.getString(org.syretec.torlelio.R.string.focus_mode_is_on)
            )
            intent.putExtra(
                "alertMessage",
                this.getString(org.syretec.torlelio.R.string.switch_off_focus_mode_for_this_app)
            )
            intent.putExtra("alertType", 1)
            appContext.startActivity(intent)
        } else {
            openPremiumPurchase()
        }
    }

    override fun onSkip() {
        AnalyticsLogger.logEvent(
            "Widget",
            AnalyticsLogger.buildClickParams(this.javaClass.simpleName, "help_me_time_custom_time")
        )
        // For subscribers, 8 moves to the custom panel; nothing is stored until onNext accepts a
        // value.
        if (TorleLioAppSharePref.SUB_STATUS) {
            setPanelVisibility(8)
        } else {
            openPremiumPurchase()
        }
    }

    /**
     * Always resets the value to 0. From the custom panel (leftLayout visible, 0) it returns to
     * the presets; from the presets it closes.
     */
    override fun onLoad() {
        TorleLioAppSharePref.HELP_ME_SELECTED_TIME = 0
        if (binding.leftLayout!!.visibility == 0) {
            setPanelVisibility(0)
        } else {
            this@HelpMeFlotingWidgetActivity.finish()
        }
    }

    override fun onBackPressed() {
        // Closes directly without calling super.
        this@HelpMeFlotingWidgetActivity.finish()
    }

    override fun onBack() {
        AppLogger.logDebug("btnHelpMeTimeScheduleClick==>>")
    }

    /**
     * Any interruption, such as another activity or the Home button, closes the panel, so it never
     * resumes.
     */
    override fun onPause() {
        super.onPause()
        this@HelpMeFlotingWidgetActivity.finish()
    }

    /**
     * Index 0 shows rightLayout and hides leftLayout; any other value does the reverse. For
     * example, onSkip passes 8 and gets the custom panel.
     */
    fun setPanelVisibility(index: Int) {
        if (index == 0) {
            binding.rightLayout!!.visibility = 0
            binding.leftLayout!!.visibility = 8
        } else {
            binding.rightLayout!!.visibility = 8
            binding.leftLayout!!.visibility = 0
        }
    }
}
