/*
 * Drives the sign-in/sign-up screen through Firebase Auth by pushing state reducers into Mavericks
 * state at each step. A Google result is turned into an account by handleSignInResult and into a
 * Firebase credential by signInWithGoogle. That credential either links to a current anonymous
 * user or signs in fresh, and success ends in handleAuthResult. E-mail credentials follow a
 * similar link-or-reauthenticate path through linkEmailCredential. The state shared by every
 * branch is Firebase's current user, read through CommonUtils at call time, so each method reacts
 * to whoever is signed in at that moment. The objects at the end are reducers, each replacing
 * signInSignUpErrorData with one fixed UI state.
 */
package org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp

import belderel.TorleLioApiCalls
import app.api.syncUserData
import app.auth2.AuthManager
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.ConnectivityAlertReceiver.ConnectivityHelper
import app.callbacks.FrameRateTaskAdapter
import app.callbacks.ToastHelper
import appcontext.AppContextProvider
import app.handlers.ReauthHandler
import logging.AppLogger
import app.signinsignup.state.SignInSignUpUiState
import app.subscription.SubscriptionManager
import app.toast.makeToast
import androidx.fragment.app.FragmentActivity as BaseActivity
import android.content.Intent
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.internal.immutableListOf
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import signInSignUp.ApplicationContextHolder
import signInSignUp.ErrorStateThreeDialogUpdater
import signInSignUp.ErrorStateThreeResetUpdater
import signInSignUp.EmailSignInFailureListener
import signInSignUp.FirebaseSignInAction
import signInSignUp.GoogleSignInFailureListener
import signInSignUp.IgnoreBooleanAction
import signInSignUp.LoadingStateUpdater
import signInSignUp.ProgressCompleteListener
import signInSignUp.ResetErrorStateUpdater
import signInSignUp.ResetFormState
import signInSignUp.SignInFailureListener
import signInSignUp.SetGoogleSignInLoadingState
import signInSignUp.SetLoadingFlagState
import signInSignUp.SignInSignUpGlobalState
import signInSignUp.SuccessCallbackListener
import signInSignUp.TabTextAndActionHandler
import signInSignUp.TaskResultForwarder
import signInSignUp.ToastAndNavigationHandler
import signInSignUp.ToastRefreshHandler
import signInSignUp.ToggleAuthModeAction

/**
 * Mavericks view model for the screen; the companion factory builds it with an
 * ApplicationContextHolder whose context supplies the localized tab labels.
 */
class SignInSignUpGlobalViewModel(
    initialState: SignInSignUpGlobalState,
    repository: ApplicationContextHolder,
) : MavericksViewModel<SignInSignUpGlobalState>(initialState) {

    init {
        // Tab labels are read from resources when the model is built, in the order sign in, then
        // sign up, so that tab 0 is sign-in as the screen expects.
        setState {
            TabTextAndActionHandler(immutableListOf(repository.context.getString(R.string.signIn), repository.context.getString(R.string.signUp)), 0).invoke(this) as SignInSignUpGlobalState
        }
    }

    /**
     * A non-null uid goes straight to the post-sign-in path; otherwise the form state (position 5,
     * cancelable, no progress) is applied.
     */
    fun finishIfSignedIn() {
        if (CommonUtils.getCurrentUser()?.uid != null) {
            onUserSignedIn()
        } else {
            AppLogger.info("finish==>>")
            setState(ShowFormState)
        }
    }

    /**
     * Progress is shown first, then the account's ID token becomes a Firebase credential. With a
     * current user, only an anonymous one is linked, and any other signed-in user gets the idle
     * state. With no user, the credential signs in directly.
     */
    fun signInWithGoogle(account: GoogleSignInAccount) {
        setState(ShowProgressState)
        // The second argument is the access token; only the ID token is passed.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null) as GoogleAuthCredential
        AppLogger.info("==> firebase sign in user credential $")
        if (CommonUtils.getCurrentUser() != null) {
            val user = CommonUtils.getCurrentUser()
            // The user is read again, so the null check still holds if the current user changed
            // since the outer check.
            if (user != null && user.isAnonymous) {
                user.linkWithCredential(credential)
                    .addOnSuccessListener(FrameRateTaskAdapter{ it: AuthResult? ->
                        val metaData = it?.user
                        // Only a linked user with an e-mail is passed on to handleAuthResult.
                        if (metaData?.email!=null)
                        handleAuthResult(this,it)
                    }).addOnFailureListener(GoogleSignInFailureListener(credential,this,account))
            } else {
                setState(ShowIdleState)
            }
        }
        else {
            CommonUtils.getFirebaseAuth().signInWithCredential(credential)
                .addOnSuccessListener(TaskResultForwarder{ it: AuthResult? ->
                    handleAuthResult(this, it!!)
                }).addOnFailureListener(SignInFailureListener(this))
        }
    }

    /**
     * getResult throws ApiException when the intent carries no successful sign-in; that case
     * resets to the idle state. An account with a null or empty e-mail is treated as an error: the
     * error state is reset, Firebase and the Google client are signed out, and an api_error toast
     * is shown.
     */
    fun handleSignInResult(intent: Intent?) {
        setState(ShowProgressStateAlt)
        AppLogger.info("onActivityResult:fragment ==>>")
        val result = GoogleSignIn.getSignedInAccountFromIntent(intent)
        try {
            val account = result.getResult(ApiException::class.java)
            if (account.email.isNullOrEmpty().not()) {
                signInWithGoogle(account)
            }
            else {
                try {
                    setState(ResetErrorStateUpdater)
                    // The sign-out steps have their own catch so that a failure there is only
                    // logged and the toast below still appears.
                    try {
                        CommonUtils.getFirebaseAuth().signOut()
                        CommonUtils.clearFirebaseCache()
                        CommonUtils.createGoogleSignInClient(BlockerApplication.instance).signOut()
                    } catch (e: Exception) {
                        AppLogger.error(e)
                    }
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
                makeToast(R.string.api_error, AppContextProvider.getContext(), 0).show()
            }
        } catch (e: ApiException) {
            setState(ShowIdleState)
            AppLogger.debug("onActivityResult: $e")
        }
    }

    /**
     * The signed-in state shows progress and keeps SignInSignUpUiState's default position. If a
     * Firebase user exists, the form is reset, user data syncs in the background and the premium
     * check starts with this model as its listener. With no user, the guest state is shown
     * instead.
     */
    fun onUserSignedIn() {
        setState(ShowSignedInState)
        if (CommonUtils.getCurrentUser() != null) {
            setState(ResetFormState)
            val api = TorleLioApiCalls()
            // GlobalScope is not cancelled when this view model is cleared, so the sync can
            // outlive the screen.
            GlobalScope.launch(Dispatchers.IO) {
                syncUserData(api, IgnoreBooleanAction)
            }
            SubscriptionManager().checkPremiumStatus(ProgressCompleteListener(this))
        } else {
            setState(ShowGuestState)
        }
    }

    /**
     * When offline, only the connectivity alert is shown and state is left unchanged; when online,
     * loading state is set before the link-or-reauthenticate step runs.
     */
    fun linkEmailAccount(email: String, password: String, context: BaseActivity) {
        if (ConnectivityHelper.isNetworkConnected()) {
            setState(LoadingStateUpdater)
            linkEmailCredential(context,email,password,this)
        } else {
            ConnectivityHelper.showAlert()
        }
    }

    /**
     * Sign-up is attempted only when there is no Firebase user at all; any current user, anonymous
     * or not, gets the already_a_user toast instead.
     */
    fun signUpWithEmail(email: String, password: String, context: BaseActivity) {
        if (ConnectivityHelper.isNetworkConnected()) {
            if (CommonUtils.getCurrentUser() == null){
                setState(ErrorStateThreeDialogUpdater)
                AuthManager.signIn(context,email, password, ToastAndNavigationHandler(this, 0))
            }
            else {
                ToastHelper.showToast(R.string.already_a_user, 0)
            }

        } else {
            ConnectivityHelper.showAlert()
        }
    }

    /** Signs in with an existing e-mail account (linking an anonymous user to it). */
    fun signInWithEmail(email: String, password: String, context: BaseActivity) {
        // Uses the same network check and link-or-reauthenticate path as linkEmailAccount.
        linkEmailAccount(email, password, context)
    }

    /** Applies a reducer from the screen's callbacks, which cannot call setState. */
    fun onEvent(reducer: (SignInSignUpGlobalState) -> SignInSignUpGlobalState) {
        setState(reducer)
    }

    /**
     * Behaves the same as onEvent and updateState: Mavericks queues the reducer and applies it to
     * the latest state rather than to a snapshot.
     */
    fun dispatch(reducer: (SignInSignUpGlobalState) -> SignInSignUpGlobalState) {
        setState(reducer)
    }

    fun updateState(reducer: (SignInSignUpGlobalState) -> SignInSignUpGlobalState) {
        setState(reducer)
    }

    /**
     * Sets only the loading flag, using SetLoadingFlagState.
     */
    fun setLoading(isLoading: Boolean) {
        setState(SetLoadingFlagState(isLoading))
    }

    /**
     * Sets only the Google sign-in loading flag, which is separate from the general loading flag.
     */
    fun setGoogleSignInLoading(isLoading: Boolean) {
        setState(SetGoogleSignInLoadingState(isLoading))
    }

    /** Switches the e-mail dialog between sign-up and sign-in. */
    fun switchAuthMode() {
        setState(ToggleAuthModeAction)
    }

    /**
     * Alias of handleSignInResult for the activity-result callback.
     */
    fun onGoogleSignInResult(intent: Intent?) {
        handleSignInResult(intent)
    }

    /**
     * Serves as the Mavericks factory; the helpers here take the model explicitly so that listener
     * classes can drive its state.
     */
    companion object : MavericksViewModelFactory<SignInSignUpGlobalViewModel, SignInSignUpGlobalState> {

        /**
         * Suppresses deprecation warnings for the calls below.
         */
        @Suppress("DEPRECATION")
        fun handleAuthResult(model: SignInSignUpGlobalViewModel,
                             it: AuthResult?
        ) {
            // The error state is reset before anything else, whether or not the result carries a
            // user.
            model.setState(ErrorStateThreeResetUpdater)
            // The three preference flags are set only when Firebase reports a new user; false or a
            // missing value leaves them as they were.
            if (it?.additionalUserInfo?.isNewUser == true){
                TorleLioAppSharePref.apply {
                    IS_NEW_USER_FROM_FIREBASE_FOR_ONE_DAY_FREE = true
                    IS_NEW_USER_FROM_FIREBASE = true
                    IS_NEW_USER_SIGN_IN_FOR_REFER_EARN = true
                }
            }
            // With no e-mail on the result, AuthManager is not called and only the reset above
            // takes effect.
            it?.user?.email?.let { email -> AuthManager.onSignedIn(email,"",it,ToastRefreshHandler(model)) }
        }

        fun linkEmailCredential(
            context: BaseActivity,
            email: String,
            password: String,
            model: SignInSignUpGlobalViewModel
        ) {
            // An existing anonymous user is linked to the email credential. With no user, or a user
            // who is not anonymous, the call goes to reauthenticate instead.
            if (CommonUtils.getCurrentUser()?.isAnonymous == true){
                // If the user becomes null after the anonymous check, let skips the link and
                // nothing further happens.
                CommonUtils.getCurrentUser()?.let {
                    // The cast narrows to EmailAuthCredential, which the failure listener
                    // receives.
                    val credential = EmailAuthProvider.getCredential(email, password) as EmailAuthCredential
                    it.linkWithCredential(credential)
                        .addOnSuccessListener(SuccessCallbackListener(FirebaseSignInAction( context, email, password, model)))
                        .addOnFailureListener(EmailSignInFailureListener(credential, context, email, password, model))
                }
            }
            else{
                AuthManager.reauthenticate(3,context,email,password,ReauthHandler(model, 1))
            }
        }

        /**
         * viewModelContext is not used; each model gets a new ApplicationContextHolder.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: SignInSignUpGlobalState
        ): SignInSignUpGlobalViewModel {
            val repository = ApplicationContextHolder()
            return SignInSignUpGlobalViewModel(state, repository)
        }
    }

    /**
     * Form state: position 5, no dialog, cancelable, no progress. ShowFormStateAlt produces the
     * same values.
     */
    object ShowFormState : Function1<SignInSignUpGlobalState, SignInSignUpGlobalState> {
        override fun invoke(s: SignInSignUpGlobalState): SignInSignUpGlobalState {
            return s.copy(signInSignUpErrorData = SignInSignUpUiState(5,
                isDialogVisible = false,
                isCancelable = true,
                isProgressVissible = false)
            )
        }

    }

    /**
     * Progress state: position 3, not cancelable, progress visible. ShowProgressStateAlt produces
     * the same values.
     */
    object ShowProgressState : Function1<SignInSignUpGlobalState, SignInSignUpGlobalState> {
        override fun invoke(s: SignInSignUpGlobalState): SignInSignUpGlobalState =
            s.copy(signInSignUpErrorData = SignInSignUpUiState(3,
                isDialogVisible = false,
                isCancelable = false,
                isProgressVissible = true)
            )
    }

    object ShowFormStateAlt : Function1<SignInSignUpGlobalState, SignInSignUpGlobalState> {
        override fun invoke(s: SignInSignUpGlobalState): SignInSignUpGlobalState {
            return s.copy(signInSignUpErrorData = SignInSignUpUiState(5,
                isDialogVisible = false,
                isCancelable = true,
                isProgressVissible = false)
            )
        }

    }

    object ShowProgressStateAlt : Function1<SignInSignUpGlobalState, SignInSignUpGlobalState> {
        override fun invoke(s: SignInSignUpGlobalState): SignInSignUpGlobalState =
            s.copy(signInSignUpErrorData = SignInSignUpUiState(3,
                isDialogVisible = false,
                isCancelable = false,
                isProgressVissible = true)
            )
    }

    /**
     * Same position and flags as the progress state, except that progress is hidden.
     */
    object ShowIdleState : Function1<SignInSignUpGlobalState, SignInSignUpGlobalState> {
        override fun invoke(s: SignInSignUpGlobalState): SignInSignUpGlobalState =
            s.copy(signInSignUpErrorData = SignInSignUpUiState(3,
                isDialogVisible = false,
                isCancelable = false,
                isProgressVissible = false)
            )
    }

    /**
     * Omitting the position keeps SignInSignUpUiState's default for it.
     */
    object ShowSignedInState : Function1<SignInSignUpGlobalState, SignInSignUpGlobalState> {
        override fun invoke(s: SignInSignUpGlobalState): SignInSignUpGlobalState {
            return s.copy(signInSignUpErrorData = SignInSignUpUiState(
                isDialogVisible = false,
                isCancelable = false,
                isProgressVissible = true)
            )
        }
    }

    object ShowGuestState : Function1<SignInSignUpGlobalState, SignInSignUpGlobalState> {
        override fun invoke(s: SignInSignUpGlobalState): SignInSignUpGlobalState {
            // Position 4 with three positional flags, whose meaning follows the parameter order of
            // SignInSignUpUiState.
            return s.copy(signInSignUpErrorData = SignInSignUpUiState(Position = 4, true, true, false))
        }
    }
}
