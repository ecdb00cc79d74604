/*
 * Shows a settings screen that slides in, reports that it was opened to two analytics services,
 * and closes itself from every button. On creation it inflates the view binding and attaches a
 * sign-up fragment only if none is attached yet. It then either shows a pending prompt dialog at
 * once, or first attaches a user-segment intro fragment whose finish callback shows that dialog.
 * The toggle writes the online-blocking preference as soon as it changes, and the skip link's
 * visibility follows the stored partner use type.
 */
package org.syretec.torlelio.activities

import analytics.AnalyticsClient
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import app.ui.binding.ActivitySettingBinding
import accountability.dialogs.AccountabilityPartnerUseTypeOptionDialog as PromptDialog
import helpers.ActivityUiUtils
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeFoundAtIdentifiers as SignInOpenFrom
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeSignInMethodIdentifiers
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeDefaultUIIdentifiers as SignInSignUpType
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.json.JSONObject
import logging.AppLogger
import fragments.SignInSignUpFragment as SignInSignUpIncludeUiFragment
import state.PendingDialogState
import usersegment.UserSegmentQuestionIntroFragment

class SettingActivity : AppCompatActivity() {

    /**
     * Assigned only when onCreate builds a new fragment, so it stays null when the fragment
     * manager already holds a restored one.
     */
    var signInSignUpFragment: SignInSignUpIncludeUiFragment? = null
    lateinit var binding: ActivitySettingBinding

    /**
     * Every click handler below ends in this method, so each way of closing plays the same reverse
     * slide.
     */
    override fun finish() {
        super.finish()
        // Override the closing animation to reverse the opening transition
        overridePendingTransition(
            R.anim.slide_out_left,
            R.anim.slide_in_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the custom slide-in animation
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        ActivityUiUtils.setupWindow(this)
        // The binding must be assigned here, because onStart reads binding.flMainContainer.
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUiUtils.applyContainerLayout(true, binding.flMainContainer, this)

        // Report that the setting page was opened
        val values = hashMapOf("open" to "SettingActivity")
        // Each analytics call has its own try, so a failure in one neither skips the other nor
        // stops the screen setup.
        try {
            // Gson turns the map into the string {"open":"SettingActivity"}, which JSONObject
            // parses back into an object.
            AnalyticsClient.getInstance().logEvent("AppSetup", JSONObject(Gson().toJson(values)))
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        try {
            CleverTapAPI.getDefaultInstance(BlockerApplication.getAppContext())?.pushEvent("AppSetup", values.toMap())
        } catch (e: Exception) {
            AppLogger.logError(e)
        }

        binding.lottieView?.setAnimation("man_and_phone.json")
        binding.titleView?.text = getString(R.string.setting_screen_start_being_productive)

        // The skip link is hidden only when the stored value equals 1 and is shown for any other
        // value.
        if (TorleLioAppSharePref.ACCOUNTABILITY_PARTNER_USE_APP_TYPE == 1) {
            binding.txtSkip.visibility = View.GONE
        } else {
            binding.txtSkip.visibility = View.VISIBLE
        }


        // The button starts hidden, yet the listener set on it below still closes the screen if it
        // is ever shown.
        binding.settingActivityButton.visibility = View.GONE

        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.ctaButton?.setOnClickListener {
            finish()
        }
        binding.nextButton?.setOnClickListener {
            finish()
        }
        binding.settingActivityButton?.setOnClickListener {
            finish()
        }
        binding.txtSkip?.setOnClickListener {
            finish()
        }
        // The preference changes on every flip, with no confirmation and nothing stored in the
        // activity.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            TorleLioAppSharePref.ENABLE_ONLINE_BLOCKING = isChecked
        }


        // Check if a sign-in/sign-up fragment already exists
        var fragment = supportFragmentManager.fragments.find { it is SignInSignUpIncludeUiFragment }

        // If the fragment is not found, create and add a new one
        if (fragment == null) {
            // Reached only when no fragment of this class is attached, so a recreated activity
            // keeps the restored fragment and its original arguments.
            val newFragment = SignInSignUpIncludeUiFragment()
            // The arguments are set before the commit so the fragment has them when it is created.
            newFragment.arguments = SignInSignUpIncludeUiFragment.createArguments(
                SignInSignUpIncludeUiFragment.IncludeArguments(
                    SignInSignUpIncludeSignInMethodIdentifiers.NO_ACTION,
                    SignInSignUpType.SIGN_UP,
                    2,
                    SignInOpenFrom.OPEN_FROM_SIGN_IN_ACTIVITY
                )
            )
            signInSignUpFragment = newFragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.loginNavHostFragment, signInSignUpFragment!!, "SignInSignUpIncludeUiFragment")
                .commit()
        }
        // Runs whether or not the sign-up fragment was just created.
        showUserSegmentIntroIfNeeded()

    }

    fun showPendingDialog() {
        // The flag is reset before the dialog is built, so a second call shows nothing until the
        // flag is set to 1 again.
        if (PendingDialogState.pendingFlag == 1) {
            PendingDialogState.pendingFlag = 0
            var dialog: Dialog = PromptDialog(this, 1)
            dialog.setOnDismissListener {
            }
            dialog.show()
        }
    }

    fun showUserSegmentIntroIfNeeded() {
        // A non-empty stored survey value skips the intro, and the pending dialog is checked right
        // away.
        if (TorleLioAppSharePref.USER_SEGMENT_INTRO_SURVEY.isNotEmpty()) {
            showPendingDialog()
            return
        }

        val introFragment = UserSegmentQuestionIntroFragment()
        // The dialog waits for the intro to finish instead of opening over it.
        introFragment.onIntroFinished = {
            showPendingDialog()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.feedNavHostFragment, introFragment, "UserSegmentQuestionIntroFragment")
            .commit()
    }

    override fun onStart() {
        super.onStart()
        // The container layout is applied again on each start, the same call onCreate makes.
        ActivityUiUtils.applyContainerLayout(true, binding.flMainContainer, this)
    }
}
