/*
 * Hosts the sign-in/sign-up Compose screen in a Fragment and implements the handler and navigation
 * callbacks that the screen calls. User actions flow from the composable into these methods, which
 * check input and the terms-accepted flag in the Mavericks state, then either show a toast or call
 * the view model. Google sign-in leaves through startActivityForResult with request code 1000 and
 * returns through onActivityResult to the view model. Mavericks calls invalidate on state changes:
 * error flags finish the activity or show a toast, and a finished login pushes the user profile to
 * CleverTap and restarts the app at the splash screen.
 */
package app.features.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.clevertap.android.sdk.CleverTapAPI
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.WebActivity
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.torlelio.listeners.ActivityNavigator
import app.auth.AuthScreen
import app.auth2.PartnerDialogFlag
import app.blocker.prompts.CommonUtils
import app.analytics.AnalyticsLogger
import app.links.LegalUrl
import app.toast.makeToast
import app.toast.makeToastFromRes
import app.theme2.AccentSwitcher
import accountability.dialogs.AccountabilityPartnerUseTypeOptionDialog
import accountability.dialogs.ForgotPinDialog
import signInSignUp.SetGoogleSignInLoadingState
import signInSignUp.SetLoadingFlagState
import signInSignUp.SignInSignUpHandler
import logging.AppLogger
import splitties.bundle.putExtras

class SignInSignUpGlobalFragment2 : Fragment(), MavericksView, SignInSignUpHandler,
    SignInNavigationCallbacks {

    /**
     * Scoped to this fragment by Mavericks; the composable, the handler methods and invalidate all
     * read this same instance.
     */
    val viewModel: SignInSignUpGlobalViewModel by fragmentViewModel()

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        AppLogger.log("onActivityResult: requestCode ==>> $requestCode")
        AppLogger.log("onActivityResult: resultCode ==>> $resultCode")
        AppLogger.log("onActivityResult: data ==>> $data")

        // 1000 matches the request code used in onDismiss when launching the Google sign-in
        // intent; results for any other code are ignored.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                AnalyticsLogger.logEvent(
                    "AppSetup",
                    AnalyticsLogger.buildClickParams("SignInSignUpGlobalFragment", "SignInSuccess")
                )
            }
            // Runs for every result code, cancellation included, so the view model must cope with
            // a null data Intent.
            viewModel.onGoogleSignInResult(data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // ----- ACCOUNTABILITY DIALOG LOGIC -----
        if (PartnerDialogFlag.state == 1) {
            // Resetting the shared flag before showing means the dialog opens once per time the
            // flag is set, not on every view recreation.
            PartnerDialogFlag.state = 0
            val accountabilityPartnerDialog = AccountabilityPartnerUseTypeOptionDialog(
                requireActivity(),
                1
            )

            accountabilityPartnerDialog.setOnDismissListener(
                PartnerDialogDismissListener(this)
            )

            accountabilityPartnerDialog.show()
        }

        // The fragment passes itself as both the handler and the first-screen handler, so clicks
        // in the composable come back to the methods below.
        return ComposeView(requireContext()).apply {
            setContent {
                AccentSwitcher.renderAccentSwitcher(false, null) {
                    signInSignUpScreen(
                        viewModel = viewModel,
                        handler = this@SignInSignUpGlobalFragment2,
                        firstScreenHandler = this@SignInSignUpGlobalFragment2
                    )
                }
            }
        }
    }

    /**
     * True records the skip, marks one-time setup as done and leaves for the start screen; false
     * clears that flag and only shows the terms reminder toast.
     */
    override fun onSkip(isSkipPressed: Boolean) {
        if (isSkipPressed) {
            AnalyticsLogger.logEvent(
                "AppSetup",
                AnalyticsLogger.buildClickParams("SignInSignUpGlobalFragment", "txtSkip")
            )

            TorleLioAppSharePref.ONE_TIME_STATUS = true
            CommonUtils.navigateToStartScreenWithAppContext()

        } else {
            TorleLioAppSharePref.ONE_TIME_STATUS = false
            makeToastFromRes(R.string.signin_sign_up_msg_TermsAndConditionText)
                .show()
        }
    }

    /**
     * Loading is kept in view model state through an event rather than in the fragment.
     */
    override fun setLoading(isLoading: Boolean) {
        viewModel.onEvent(SetLoadingFlagState(isLoading))
    }

    override fun onSignInSuccess() {
        ForgotPinDialog(requireContext()).show()
    }

    /**
     * Starts Google sign-in only when the terms box is checked: it sets the Google loading flag,
     * then launches the client's sign-in intent, whose result arrives in onActivityResult.
     */
    override fun onDismiss() {
        AppLogger.log("==>Calling Google Sign In")
        withState(viewModel) { state ->
            if (state.isTermsAndConditionChecked) {
                viewModel.onEvent(SetGoogleSignInLoadingState(true))

                val googleSignInClient = CommonUtils.createGoogleSignInClient(requireContext())

                googleSignInClient.signInIntent.let {
                    startActivityForResult(it, 1000)
                }
            } else {
                makeToastFromRes(R.string.signin_sign_up_msg_TermsAndConditionText)
                    .show()
            }
        }
    }

    /**
     * Checks run in order: email format, then a password of at least 6 characters (5 is rejected),
     * then the terms box; each failure shows one toast and stops.
     */
    override fun onSubmit(email: String, password: String, reEnterPassword: String) {
        AppLogger.log(email)

        if (!CommonUtils.isValidEmail(email)) {
            makeToast(getString(R.string.signin_sign_up_msg_ValidEmail)).show()
            return
        }

        if (password.length < 6) {
            makeToast(getString(R.string.signin_sign_up_msg_ValidPassword)).show()
            return
        }

        withState(viewModel) { state ->
            if (!state.isTermsAndConditionChecked) {
                makeToastFromRes(R.string.signin_sign_up_msg_TermsAndConditionText)
                    .show()
            } else {
                // In sign-up mode both passwords must match exactly; in any other mode
                // reEnterPassword is ignored and the view model signs in.
                if (state.signInOrSignUpIdentifier == AuthScreen.SIGN_UP) {
                    if (password != reEnterPassword) {
                        makeToast(
                            getString(R.string.signin_sign_up_msg_PasswordMatch)
                        ).show()
                    } else {
                        viewModel.signUpWithEmail(email, password, requireActivity())
                    }
                } else {
                    viewModel.signInWithEmail(email, password, requireActivity())
                }
            }
        }
    }

    /**
     * Mavericks calls this on each state change, so these branches can run again on later changes
     * while the flags stay set.
     */
    override fun invalidate() {
        withState(viewModel) { state ->

            if (state.errorData.shouldFinish) {
                requireActivity().finish()
            } else {
                if (state.errorData.showError) {
                    makeToast(getString(R.string.error_message_generic)).show()
                }
            }

            // Both branches register the user and open the splash screen; an active subscription
            // only adds the already-pro toast first.
            if (state.isLoginSignUpFinish) {
                if (TorleLioAppSharePref.SUB_STATUS) {
                    makeToastFromRes(R.string.msg_allready_pro_member)
                        .show()

                    registerUserAndOpenSplash()
                    // Zero enter and exit animations suppress the transition to the splash screen.
                    @Suppress("DEPRECATION")
                    requireActivity().overridePendingTransition(0, 0)

                } else {
                    registerUserAndOpenSplash()
                    @Suppress("DEPRECATION")
                    requireActivity().overridePendingTransition(0, 0)
                }
            }
        }
    }

    fun registerUserAndOpenSplash() {
        // Missing user fields fall back to "User" for the name and an empty string for email and
        // uid, so the map always holds three keys.
        val name = CommonUtils.getCurrentUser()?.displayName ?: "User"
        val email = CommonUtils.getCurrentUser()?.email ?: ""
        val uid = CommonUtils.getCurrentUser()?.uid ?: ""

        val map = HashMap<String, String>().apply {
            put("Name", name)
            put("Identity", uid)
            put("Email", email)
        }

        // Nothing is pushed when getDefaultInstance returns null.
        CleverTapAPI.getDefaultInstance(BlockerApplication.appContext)
            ?.pushProfile(map.toMap())

        TorleLioAppSharePref.ONE_TIME_STATUS = true

        // CLEAR_TASK with NEW_TASK removes the current task, this fragment's activity included,
        // and starts the splash screen in a fresh one; NEW_TASK is also needed because the
        // application context is used.
        ActivityNavigator.startActivity(
            BlockerApplication.appContext,
            SplashScreenActivity::class.java,
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }


    /**
     * The browser name is compared case-insensitively, so "Chrome" also matches: Chrome opens the
     * policy URL directly, while any other browser logs an analytics event and opens WebActivity
     * with openPurposeType 2.
     */
    override fun onPolicy() {
        if (CommonUtils.getDefaultBrowserName(requireContext())
                .equals("chrome", ignoreCase = true)
        ) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(LegalUrl.POLICY.value)
                )
            )
        } else {
            AnalyticsLogger.logEvent(
                "AppSetup",
                AnalyticsLogger.buildClickParams(
                    "SignInSignUpGlobalFragment",
                    "policy"
                )
            )

            startActivity(
                Intent(context, WebActivity::class.java).also {
                    it.putExtras(WebActivity.ArgumentsHolder) {
                        openPurposeType = 2
                    }
                }
            )
        }
    }

    /**
     * Same split as onPolicy, using the terms URL for Chrome and openPurposeType 1 for
     * WebActivity.
     */
    override fun onTerms() {
        if (CommonUtils.getDefaultBrowserName(requireContext())
                .equals("chrome", ignoreCase = true)
        ) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(LegalUrl.TERMS.value)
                )
            )
        } else {
            AnalyticsLogger.logEvent(
                "AppSetup",
                AnalyticsLogger.buildClickParams(
                    "SignInSignUpGlobalFragment",
                    "terms"
                )
            )

            startActivity(
                Intent(context, WebActivity::class.java).also {
                    it.putExtras(WebActivity.ArgumentsHolder) {
                        openPurposeType = 1
                    }
                }
            )
        }
    }
}
