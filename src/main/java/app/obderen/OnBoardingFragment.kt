/*
 * Hosts the onboarding screen and handles its sign-in, skip, legal-link and premium-purchase
 * callbacks. The fragment builds a Compose view and passes itself in as the screen's callbacks,
 * along with `obdeRenViewModel` and `onContinueClick`. Email and Google sign-in go through
 * `viewModel`, and `invalidate` reacts to its state by finishing, showing an error toast or
 * completing onboarding. Premium purchases sign the user in anonymously with Firebase when there
 * is no current user, then log the uid into RevenueCat before buying. `completeOnboarding` records
 * the user profile, sets the completion flags and restarts the app at the splash screen.
 */
package app.obderen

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
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.WebActivity
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.android.ext.android.inject
import splitties.bundle.putExtras
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import app.analytics.AnalyticsLogger
import appcontext.AppContextProvider
import app.features.signin.SignInNavigationCallbacks
import app.links.LegalUrl
import logging.AppLogger
import app.state.OnboardingDialogState
import app.toast.makeToast
import app.toast.makeToastFromRes
import app.billing.LoginAndPurchaseAction
import app.billing.LoginErrorHandler
import app.billing.LoginSuccessHandler
import accountability.dialogs.AccountabilityPartnerUseTypeOptionDialog
import accountability.dialogs.ForgotPinDialog
import app.theme2.AccentSwitcher
import signInSignUp.SignInSignUpHandler
import signInSignUp.SignInSignUpGlobalState

/**
 * Implements both callback interfaces so the Compose screen can report user actions straight back
 * to this fragment.
 */
class OnBoardingFragment : Fragment(), MavericksView, SignInSignUpHandler,
    SignInNavigationCallbacks {

    /**
     * Assigned in `onViewCreated`, so `onContinueClick` and `openPremiumPage` may run only after
     * the view exists.
     */
    private lateinit var auth: FirebaseAuth

    /**
     * Its state drives `invalidate`; `obdeRenViewModel` below only feeds the screen and its
     * loading flag.
     */
    internal val viewModel: SignInSignUpGlobalViewModel by fragmentViewModel()

    internal val obdeRenViewModel: IntroPremiumNewViewModel by fragmentViewModel()

    private val dependencyLookup: DialogHelper by inject()

    /**
     * The analytics event is logged for any returned result, but only request code 1000 is passed
     * to the view model for processing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLogger.d("onActivityResult: requestCode ==>> $requestCode")
        AppLogger.d("onActivityResult: resultCode ==>> $resultCode")
        AppLogger.d("onActivityResult: data ==>> $data")
        AnalyticsLogger.logEvent(
            "AppSetup",
            AnalyticsLogger.buildClickParams("OnBoardingFragment", "SignInSuccess")
        )
        // 1000 is the request code used for the Google sign-in intent in onDismiss()
        if (requestCode == 1000) {
            viewModel.handleSignInResult(data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The accountability dialog is shown only once while the flag is set
        if (OnboardingDialogState.showAccountabilityDialog == 1) {
            // The flag is cleared before the dialog is shown, so a recreated view does not show
            // the dialog a second time.
            OnboardingDialogState.showAccountabilityDialog = 0
            val dialog = AccountabilityPartnerUseTypeOptionDialog(
                requireActivity(),
                1
            )
            dialog.setOnDismissListener(AccountabilityDismissListener(this))
            dialog.show()
        }

        // The fragment is passed twice, once for each callback role the screen expects, followed
        // by a reference to `onContinueClick` for the plan button.
        return ComposeView(requireContext()).apply {
            setContent {
                AccentSwitcher.renderAccentSwitcher(false) {
                    ObdeRenScreen.render(
                        obdeRenViewModel,
                        this@OnBoardingFragment,
                        this@OnBoardingFragment,
                        this@OnBoardingFragment::onContinueClick
                    )
                }
            }
        }
    }

    /**
     * A null `content` still triggers an anonymous sign-in when there is no current user, but with
     * an existing user it opens nothing.
     */
    private fun onContinueClick(content: NewPurchasePremiumPlanDataItem?) {
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams("OnBoardingFragment", "try_for_free_button")
        )

        // Without a signed-in user, sign in anonymously before opening the premium page
        val isSignIn = auth.currentUser == null
        if (isSignIn) {
            // Loading is switched on before the asynchronous sign-in, and `TaskCompletionHandler`
            // receives the selected plan so it can continue once the sign-in completes.
            obdeRenViewModel.setLoading(true)
            auth.signInAnonymously().addOnCompleteListener(
                requireActivity(),
                TaskCompletionHandler(this@OnBoardingFragment, content)
            )
        } else {
            AppLogger.d("sign in user exist")

            content?.let {
                openPremiumPage(it)
            }
        }
    }

    /**
     * When `b` is true, onboarding is marked done and the app moves to the start screen. When it
     * is false, the flag is cleared and the user is told to finish the screen.
     */
    override fun onSkip(b: Boolean) {
        if (b) {
            AnalyticsLogger.logEvent(
                "AppSetup",
                AnalyticsLogger.buildClickParams("OnBoardingFragment", "txtSkip")
            )
            TorleLioAppSharePref.ONE_TIME_STATUS = true
            val mContext = activity
            if (mContext != null) {
                CommonUtils.navigateToStartScreen(mContext)
            }
            // The host activity is finished after navigating, so back does not return to
            // onboarding.
            activity?.finish()
        } else {
            TorleLioAppSharePref.ONE_TIME_STATUS = false

            makeToastFromRes(
                R.string.ensure_one_time_screen_is_completed,
                context ?: AppContextProvider.appContext(),
                0
            ).show()
        }
    }
    /**
     * This is the only assignment of `auth`, and it happens after `onCreateView` has built the
     * screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        auth = FirebaseAuth.getInstance()
    }

    override fun setLoading(loading: Boolean) {
        viewModel.setLoading(loading)
    }

    override fun onSignInSuccess() {
        ForgotPinDialog(requireContext()).show()
    }

    /**
     * Each branch ends up calling the same `purchaseAction`; they differ only in whether a
     * RevenueCat login runs first.
     */
    fun openPremiumPage(it: NewPurchasePremiumPlanDataItem){
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams("OnBoardingFragment", "try_for_free_button")
        )
        AppLogger.d("==>openPremiumPage_276 working")
        AppLogger.d("==>openPremiumPage_277 ${CommonUtils.getCurrentUser()?.uid} ${it.planPackage?.identifier}")
        obdeRenViewModel.setLoading(true)
        val activity = activity
        if (activity != null) {
            // No Firebase user gives an empty uid, so the purchase starts with a null login result
            // instead of logging in.
            val uid = auth.currentUser?.uid ?: ""
            // The selected item must carry a package; a null one throws here before any purchase
            // starts.
            val planPackage = it.planPackage!!
            val purchaseAction = LoginAndPurchaseAction(activity, planPackage, PurchaseResultHandler(this, it))
            // With a uid the RevenueCat user is logged in before the purchase starts
            if (uid.isEmpty()) {
                purchaseAction(null)
            } else {
                // Both the error and success handlers wrap `purchaseAction`, so the purchase is
                // attempted whether or not the RevenueCat login succeeds.
                Purchases.sharedInstance.logInWith(
                    uid,
                    LoginErrorHandler(purchaseAction),
                    LoginSuccessHandler(purchaseAction)
                )
            }
        }
    }

    /**
     * Mavericks calls this on each state change. `isFinish` takes priority over `isError`, and a
     * finished login is checked independently of both.
     */
    override fun invalidate() = withState(viewModel) { state: SignInSignUpGlobalState ->
        val errorData = state.errorData
        if (errorData.isFinish)
            requireActivity().finish()
        else if (errorData.isError) {
            val message = getString(R.string.some_thing_went_wrong_please_try_again_after_some_time)
            (context ?: AppContextProvider.appContext()).makeToast(message, 0)
                .show()
        }
        if (state.isLoginSignUpFinish) {
            // Both branches complete onboarding; a subscribed user additionally sees the welcome
            // toast first.
            if (TorleLioAppSharePref.SUB_STATUS) {
                makeToastFromRes(R.string.new_user_welcome, context ?: AppContextProvider.appContext(), 0)
                    .show()
                completeOnboarding()
            } else {
                completeOnboarding()
            }
        }
    }

    /**
     * With Chrome as the default browser, the policy opens externally. Otherwise it opens in
     * `WebActivity` with purpose type 2, and analytics is logged only on that path.
     */
    override fun onPolicy() {
        val defaultBrowser = CommonUtils.getDefaultBrowserName(requireContext())
        if (defaultBrowser.equals("chrome", ignoreCase = true)) {

            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(LegalUrl.POLICY.value)
                )
            )
        } else {
            AnalyticsLogger.logEvent(
                "AppSetup",
                AnalyticsLogger.buildClickParams("OnBoardingFragment", "policy")
            )
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtras(WebActivity.ArgumentsHolder) {
                openPurposeType = 2
            }
            startActivity(intent)
        }
    }

    /**
     * Mirrors `onPolicy`, but uses the terms URL and purpose type 1 for `WebActivity`.
     */
    override fun onTerms() {
        val defaultBrowser = CommonUtils.getDefaultBrowserName(requireContext())
        if (defaultBrowser.equals("chrome", ignoreCase = true)) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(LegalUrl.TERMS.value)
                )
            )
        } else {
            AnalyticsLogger.logEvent(
                "AppSetup",
                AnalyticsLogger.buildClickParams("OnBoardingFragment", "terms")
            )
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtras(WebActivity.ArgumentsHolder) {
                openPurposeType = 1
            }
            startActivity(intent)
        }
    }

    /**
     * Starts Google sign-in. The result returns through `onActivityResult` under request code
     * 1000, where it is passed to `viewModel.handleSignInResult`.
     */
    override fun onDismiss() {
        AppLogger.d("==>Calling Google Sign In")
        // The state passed to this block is not read; the block only sets the loading flag and
        // launches the intent.
        withState(viewModel) {
            viewModel.setGoogleSignInLoading(true)
            val googleSignInClient = CommonUtils.createGoogleSignInClient(requireContext())
            val signInIntent = googleSignInClient.signInIntent
            startActivityForResult(signInIntent, 1000)
        }
    }

    /**
     * A non-empty `reEnterPassword` selects sign-up, and an empty one selects sign-in. Comparing
     * the two passwords is left to the caller or the view model.
     */
    override fun onSubmit(email: String, password: String, reEnterPassword: String) {
        withState(viewModel) {
            if (reEnterPassword.isNotEmpty()) {
                viewModel.signUpWithEmail(email, password, requireActivity())
            } else {
                viewModel.signInWithEmail(email, password, requireActivity())
            }
        }
    }

    companion object {
        /**
         * Uses the application context rather than the fragment, so it can be called without a
         * fragment instance, as `invalidate` does.
         */
        fun completeOnboarding() {
            val data: MutableMap<String, Any> = HashMap()
            // A missing user or missing fields fall back to "User" for the name and an empty
            // string for the email and uid, so every key is always present in the profile map.
            val name = CommonUtils.getCurrentUser()?.displayName ?: "User"
            val email = CommonUtils.getCurrentUser()?.email ?: ""
            val userId = CommonUtils.getCurrentUser()?.uid ?: ""
            data["Name"] = name
            data["Identity"] = userId
            data["Email"] = email
            CleverTapAPI.getDefaultInstance(BlockerApplication.appContext)?.onUserLogin(data)

            // Both flags are set before the restart, so the splash screen reads them as already
            // completed.
            TorleLioAppSharePref.IS_QUIZ_COMPLETED = true
            TorleLioAppSharePref.ONE_TIME_STATUS = true

            // A non-activity context needs `FLAG_ACTIVITY_NEW_TASK`, and `CLEAR_TASK` removes the
            // onboarding activities from the back stack.
            BlockerApplication.appContext.startActivity(
                Intent(BlockerApplication.appContext, SplashScreenActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
