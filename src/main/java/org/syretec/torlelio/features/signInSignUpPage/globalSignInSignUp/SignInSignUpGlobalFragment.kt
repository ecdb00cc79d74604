package org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.auth.AuthScreen
import app.auth.OpenPurpose
import app.blocker.prompts.CommonUtils
import app.toast.makeToast
import app.torlelio.listeners.ActivityNavigator
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import kotlinx.parcelize.Parcelize
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import signInSignUp.SetGoogleSignInLoadingState
import signInSignUp.SetLoadingFlagState
import signInSignUp.ShowUserNameDialogAction
import signInSignUp.SignInSignUpHandler

/**
 * The "sign in first" screen that SignInSignUpGlobalActivity shows: the sign-in/sign-up card, its
 * e-mail dialog and Google sign-in. Once signed in it goes where the open purpose says.
 */
class SignInSignUpGlobalFragment : Fragment(), MavericksView, SignInSignUpHandler {

    /** Why the screen was opened; the activity passes it under Mavericks' "mavericks:arg" key. */
    @Parcelize
    data class MyArgs(val openFrom: OpenPurpose) : Parcelable

    val viewModel: SignInSignUpGlobalViewModel by fragmentViewModel()

    /** Set once the finished sign-in has been acted on, so later state changes do not repeat it. */
    private var isSignInHandled = false

    @Suppress("DEPRECATION")
    private val openFrom: OpenPurpose
        get() = arguments?.getParcelable<MyArgs>("mavericks:arg")?.openFrom
            ?: OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SignInSignUpGlobalComposable(this@SignInSignUpGlobalFragment, this@SignInSignUpGlobalFragment).invoke()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.log("onActivityResult: requestCode ==>> $requestCode")
        // 1000 is the request code onDismiss starts the Google sign-in with.
        if (requestCode == 1000) {
            viewModel.onGoogleSignInResult(data)
        }
    }

    /**
     * Checks the e-mail, then a password of at least 6 characters, then for sign-up the re-entered
     * password; each failure toasts and stops.
     */
    override fun onSubmit(username: String, password: String, confirmPassword: String) {
        if (!CommonUtils.isValidEmail(username)) {
            makeToast(requireContext(), getString(R.string.signin_sign_up_msg_ValidEmail), 0).show()
            return
        }
        if (password.length < 6) {
            makeToast(requireContext(), getString(R.string.signin_sign_up_msg_ValidPassword), 0).show()
            return
        }
        withState(viewModel) { state ->
            if (state.signInOrSignUpIdentifier == AuthScreen.SIGN_UP) {
                if (password != confirmPassword) {
                    makeToast(requireContext(), getString(R.string.signin_sign_up_msg_PasswordMatch), 0).show()
                } else {
                    viewModel.signUpWithEmail(username, password, requireActivity())
                }
            } else {
                viewModel.signInWithEmail(username, password, requireActivity())
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        viewModel.onEvent(SetLoadingFlagState(isLoading))
    }

    /** The account is signed in: the view model checks it and finishes the flow. */
    override fun onSignInSuccess() {
        viewModel.finishIfSignedIn()
    }

    /** Starts the Google sign-in; its result comes back to onActivityResult. */
    override fun onDismiss() {
        viewModel.onEvent(SetGoogleSignInLoadingState(true))
        val googleSignInClient = CommonUtils.createGoogleSignInClient(requireContext())
        @Suppress("DEPRECATION")
        startActivityForResult(googleSignInClient.signInIntent, 1000)
    }

    /**
     * A close request finishes the activity. After a finished sign-in a purchase gets its result
     * back, the feed first asks for a user name, and everything else restarts at the splash screen.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val errorData = state.errorData
        if (errorData.shouldFinish) {
            activity?.finish()
            return@withState
        }
        if (errorData.showError) {
            makeToast(requireContext(), getString(R.string.error_message_generic), 0).show()
        }
        if (state.isLoginSignUpFinish && !isSignInHandled) {
            isSignInHandled = true
            when (openFrom) {
                OpenPurpose.OPEN_PURPOSE_PREMIUM_PURCHASE -> {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP_FOR_FEED ->
                    ShowUserNameDialogAction(this).invoke(TorleLioAppSharePref.CHAT_USERNAME)
                else -> proceedToNextScreen()
            }
        }
    }

    companion object {
        /**
         * Marks the sign-in step as done and restarts at the splash screen in a new task, which
         * then opens the screen this user belongs on.
         */
        fun proceedToNextScreen() {
            TorleLioAppSharePref.ONE_TIME_STATUS = true
            ActivityNavigator.startActivity(
                BlockerApplication.appContext,
                SplashScreenActivity::class.java,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
    }
}
