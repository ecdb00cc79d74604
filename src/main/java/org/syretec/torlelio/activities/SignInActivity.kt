/*
 * Shows the sign-in/sign-up screen, hosts SignInSignUpFragment and turns finished Google or email
 * sign-ins into a signed-in Firebase user whose data is then fetched. onCreate copies launch
 * options from intent extras into fields, sets up the texts and the dismiss rules, and adds the
 * fragment. Google results come back through onActivityResult with request code 1000 and go to
 * signInWithGoogleAccount. That method links an anonymous user or signs in fresh, then
 * handleFirebaseSignInResult, AuthManager and syncUserDataAfterSignIn follow. Email sign-in runs
 * in a separate activity under code 7922. Its outcome is judged only by whether a Firebase user
 * exists afterwards.
 */
package org.syretec.torlelio.activities

import app.auth2.AuthManager

import app.analytics.AnalyticsLogger

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import auth.FirebaseAuthUtils

import com.amplitude.api.Amplitude
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson

import app.ui.binding.ActivitySignInBinding

import fragments.SignInSignUpFragment

import app.torlelio.listeners.ActivityNavigator
import helpers.NewUserDataFetcher
import helpers.SignInSignUpListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.AppLogger

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeDefaultUIIdentifiers
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeFoundAtIdentifiers
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeSignInMethodIdentifiers
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.json.JSONObject

import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.putExtras
import splitties.bundle.withExtras

class SignInActivity : AppCompatActivity() {

    /**
     * These field defaults match the SignInSettings defaults and are overwritten in onCreate
     * before any of them is read.
     */
    var defaultUIOfSignInSingUp = SignInSignUpIncludeDefaultUIIdentifiers.SIGN_UP
    var openPurposeType = 2
    var isDefaultActionSignUp = false
    /**
     * This is filled from the same extra as openPurposeType. A value of 1 is the only one that
     * shows the dialog message.
     */
    var signInFlowIdentifier: Int = 0
    var selectedSignInMethod = 0

    lateinit var binding: ActivitySignInBinding

    /**
     * Each property reads an intent extra and falls back to its default when the extra is absent.
     * An intent with no extras therefore gives the sign-up UI, purpose 2, sign-up off and method
     * 0.
     */
    object SignInSettings : BundleSpec() {
        var mDefaultUIOfSignInSingUp by bundleOrDefault(SignInSignUpIncludeDefaultUIIdentifiers.SIGN_UP)
        var mIsDefaultActionSignUp by bundleOrDefault(false)
        var mOpenPurposeType by bundleOrDefault(2)
        var mSelectedSignInMethod by bundleOrDefault(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The same map is sent to Amplitude, as JSON through Gson, and to CleverTap. Each call has
        // its own try, so a failure in one neither skips the other nor aborts onCreate.
        val openEventValues = hashMapOf("open" to "SignInActivity")
        try {
            Amplitude.getInstance().logEvent("AppSetup", JSONObject(Gson().toJson(openEventValues)))
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        try {
            CleverTapAPI.getDefaultInstance(BlockerApplication.context())?.pushEvent("AppSetup", openEventValues.toMap())
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

        supportActionBar?.hide()

        // A touch outside the window does not finish the activity, so the dialog closes only
        // through onBackPressed.
        setFinishOnTouchOutside(false)

        // This must run before the title choice and the fragment arguments below, which read these
        // fields.
        withExtras(SignInSettings) {
            defaultUIOfSignInSingUp = mDefaultUIOfSignInSingUp
            openPurposeType = mOpenPurposeType
            isDefaultActionSignUp = mIsDefaultActionSignUp
            signInFlowIdentifier = mOpenPurposeType
            selectedSignInMethod = mSelectedSignInMethod
        }

        AppLogger.debug("defaultUIOfSignInSingUp==>>$defaultUIOfSignInSingUp")
        AppLogger.debug("openPurposeType==>>$openPurposeType")
        AppLogger.debug("isDefaultActionSignUp==>>$isDefaultActionSignUp")
        AppLogger.debug("signInFlowIdentifier==>>$signInFlowIdentifier")
        AppLogger.debug("selectedSignInMethod==>>$selectedSignInMethod")

        if (defaultUIOfSignInSingUp == SignInSignUpIncludeDefaultUIIdentifiers.SIGN_IN) {
            binding.tvTitleOfSignInSingUpDialog?.setText(R.string.signInDialogTitle)
            binding.tvMessageOfSignInSingUpDialog?.setText(R.string.signInDialogMessage)
        } else {
            binding.tvTitleOfSignInSingUpDialog?.setText(R.string.signInDialogTitle2)
            binding.tvMessageOfSignInSingUpDialog?.setText(R.string.signInDialogMessage2)
        }

        // With the default purpose of 2, for example, the message line is hidden and only the
        // title shows.
        if(signInFlowIdentifier==1){
            binding.tvMessageOfSignInSingUpDialog?.visibility = View.VISIBLE
        }
        else{
            binding.tvMessageOfSignInSingUpDialog?.visibility = View.GONE
        }

        // an anonymous user has to sign in, so the dialog can't be dismissed
        val currentUser = FirebaseAuthUtils.currentUser()
        if (currentUser != null && currentUser.isAnonymous) {

            // INVISIBLE keeps the button's space in the layout, so the title does not shift.
            binding.dismissButtonSignInSingUpDialog?.visibility = View.INVISIBLE
        }

        // Dismissing goes through onBackPressed, so an anonymous user gets the same
        // sign-in-required toast instead of closing.
        binding.dismissButtonSignInSingUpDialog?.setOnClickListener {
            onBackPressed()
        }


        // The fragment is told it was opened from this activity, with the chosen method, default
        // UI and purpose.
        val signInSignUpFragment = SignInSignUpFragment()
        val args = SignInSignUpFragment.createArguments(
            SignInSignUpFragment.IncludeArguments(
                signInMethod = when (selectedSignInMethod) {
                    1 -> SignInSignUpIncludeSignInMethodIdentifiers.GOOGLE_SIGN_IN
                    2 -> SignInSignUpIncludeSignInMethodIdentifiers.EMAIL_SIGN_IN
                    else -> SignInSignUpIncludeSignInMethodIdentifiers.NO_ACTION
                },
                defaultUIOfSignInSingUp = defaultUIOfSignInSingUp,
                openPurposeType = openPurposeType,
                signInSignUpIncludeFoundAt = SignInSignUpIncludeFoundAtIdentifiers.OPEN_FROM_SIGN_IN_ACTIVITY,
            )
        )

        val signInSignUpIncludeListener = SignInSignUpListener(this)
        signInSignUpFragment.arguments = args
        signInSignUpFragment.signInSignUpIncludeListener = signInSignUpIncludeListener


        // After recreation the fragment manager restores the earlier SignInSignUpFragment. A
        // second copy is added only when none is found.
        var fragment: Fragment? = null
        val mFragmentManager = supportFragmentManager
        for (ft in mFragmentManager.fragments) {
            if (ft is SignInSignUpFragment) {
                fragment = ft
                break
            }
        }

        if (fragment == null) {
            mFragmentManager.commit {
                add(R.id.loginNavHostFragment, signInSignUpFragment, "SignInSignUpIncludeUiFragment")
            }
        }


    }

    /**
     * Missing profile values fall back to "User" and empty strings. The flags start a new task and
     * clear the old one, so back cannot return to this screen. NEW_TASK is also needed because the
     * launch uses the application context.
     */
    fun openSplashScreenAfterSignIn() {
        val userName = FirebaseAuthUtils.currentUser()?.displayName ?: "User"
        val userEmail = FirebaseAuthUtils.currentUser()?.email ?: ""
        val userId = FirebaseAuthUtils.currentUser()?.uid ?: ""
        AnalyticsLogger.setUserProfile(userName, userEmail, userId)
        ActivityNavigator.startActivity(
            BlockerApplication.context(),
            SplashScreenActivity::class.java,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    /**
     * With a user present, the fetch runs in GlobalScope on the IO dispatcher, so it is not
     * cancelled when this activity finishes. What happens after the fetch is up to
     * NewUserDataFetcher, which receives this activity. With no user, a toast shows and the
     * activity closes without a transition animation.
     */
    fun syncUserDataAfterSignIn() {
        showSignInProgressBar(true)
        if (FirebaseAuthUtils.currentUser() != null) {
            showSignInProgressBar(true)

            val myViewModel = NewUserDataFetcher(this)

            GlobalScope.launch(Dispatchers.IO) {
                myViewModel.fetchDataForNewLoggedInUser()
            }

        } else {
            Toast.makeText(
                this,
                R.string.something_wrong_try_again,
                Toast.LENGTH_SHORT
            ).show()
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The result depends on the current user. An anonymous user is linked to the Google
     * credential, another signed-in user is refused, and when nobody is signed in a plain Firebase
     * sign-in runs.
     */
    fun signInWithGoogleAccount(acct: GoogleSignInAccount) {
        showSignInProgressBar(true)

        val idToken = acct.idToken
        val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
        AppLogger.debug("==> firebase sign in user credential $")

        if (FirebaseAuthUtils.currentUser() != null) {
            val existingUser = FirebaseAuthUtils.currentUser()
            // an anonymous user gets linked to the Google account
            if (existingUser != null && existingUser.isAnonymous) {
                // Linking keeps the anonymous user's uid. If linking fails, a plain credential
                // sign-in is tried instead, which replaces the anonymous user.
                existingUser.linkWithCredential(firebaseCredential)
                    .addOnSuccessListener { linkResult ->
                        handleFirebaseSignInResult(linkResult)
                    }
                    .addOnFailureListener { linkError ->
                        AppLogger.logException(linkError)
                        FirebaseAuthUtils.firebaseAuth().signInWithCredential(firebaseCredential)
                            .addOnSuccessListener(this) { result ->
                                handleFirebaseSignInResult(result)
                            }
                            .addOnFailureListener(this) { signInError ->
                                AppLogger.logException(signInError)
                                showSignInProgressBar(false)
                                Toast.makeText(this, R.string.something_wrong_try_again, Toast.LENGTH_SHORT).show()
                            }
                    }
            } else {
                // A non-anonymous user is already signed in, so the progress bar is hidden and the
                // user is asked to log out first.
                showSignInProgressBar(false)
                Toast.makeText(this, R.string.logout_to_proceed, Toast.LENGTH_SHORT).show()
            }
        } else {
            // The success listener is bound to this activity, so it is dropped if the activity is
            // destroyed first.
            FirebaseAuthUtils.firebaseAuth().signInWithCredential(firebaseCredential)
                .addOnSuccessListener(this) { result ->
                    handleFirebaseSignInResult(result)
                }.addOnFailureListener {
                    syncUserDataAfterSignIn()
                }
        }
    }

    /**
     * The progress bar is hidden first. It comes back only if AuthManager reports success and
     * syncUserDataAfterSignIn starts.
     */
    fun handleFirebaseSignInResult(result: AuthResult) {
        showSignInProgressBar(false)
        // The three new-user flags are set only when Firebase marks the account as new. A
        // returning user leaves whatever values were stored before.
        if (result.additionalUserInfo != null && result.additionalUserInfo?.isNewUser == true) {
            TorleLioAppSharePref.IS_NEW_USER_FROM_FIREBASE_FOR_ONE_DAY_FREE = true
            TorleLioAppSharePref.IS_NEW_USER_FROM_FIREBASE = true
            TorleLioAppSharePref.IS_NEW_USER_SIGN_IN_FOR_REFER_EARN = true
        }

        val user = result.user
        // With a null user or a null email nothing further happens, so the screen stays open with
        // the progress bar hidden.
        if (user != null) {
            val email = user.email
            if (email != null) {
                AuthManager.onSignedIn(
                    email,
                    "",
                    result
                ) { message: String, isSuccess: Boolean ->
                    Toast.makeText(
                        this@SignInActivity,
                        message, Toast.LENGTH_SHORT
                    ).show()

                    // The AuthManager message is always shown, but data sync starts only on
                    // success.
                    if (isSuccess) {
                        syncUserDataAfterSignIn()
                    }
                }
            }
        }
    }

    /**
     * The request code 7922 is the one onActivityResult checks for this activity's return. The
     * isSignUp choice travels through the email activity's bundle spec.
     */
    fun openEmailSignInFloatingActivity(isSignUp: Boolean) {


        val clickEventValues = hashMapOf("click" to "SignInActivity_SignInActivitySignUpButtonClick")
        try {
            Amplitude.getInstance().logEvent("AppSetup", JSONObject(Gson().toJson(clickEventValues)))
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        try {
            CleverTapAPI.getDefaultInstance(BlockerApplication.context())?.pushEvent("AppSetup", clickEventValues.toMap())
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

        val emailSignInIntent = Intent(this, SignInWithEmailFloatingActivity::class.java)

        emailSignInIntent.putExtras(SignInWithEmailFloatingActivity.SignInWithEmailFloatingActivitySettings) {
            this.isSignUp = isSignUp
        }

        startActivityForResult(emailSignInIntent, 7922)
    }

    /**
     * The inverted flag goes to switchProgressVisibility together with the main content, the
     * included component and the Google progress bar.
     */
    fun showSignInProgressBar(show: Boolean) {
        AppLogger.debug("showSignInPageProgressBar==>>$show")
        FirebaseAuthUtils.switchProgressVisibility(
            binding.signInSingUpDialogMainContent,
            binding.componentIncludeSignInSingUp.mcvMainComponentOfSignInSingUp,
            !show,
            binding.progressBarGoogleSignInProcess
        )
    }

    /**
     * The success event is logged for every result, whatever the request code or result code,
     * before any of them is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AppLogger.info("onActivityResult: ==>>")
        AppLogger.debug("onActivityResult: &&**==>> ")
        AppLogger.debug("onActivityResult: requestCode ==>> $requestCode")
        AppLogger.debug("onActivityResult: resultCode ==>> $resultCode")
        AppLogger.debug("onActivityResult: data ==>> $data")


        val successEventValues = hashMapOf("click" to "SignInActivity_SignInSuccess")
        try {
            Amplitude.getInstance().logEvent("AppSetup", JSONObject(Gson().toJson(successEventValues)))
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        try {
            CleverTapAPI.getDefaultInstance(BlockerApplication.context())?.pushEvent("AppSetup", successEventValues.toMap())
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

        // The Google outcome is rebuilt from the extras "googleSignInAccount" and
        // "googleSignInStatus". A null intent gives an internal error. A missing account gives the
        // sent status, or an internal error if there is none. A present account counts as success
        // whatever the status says.
        if (requestCode == 1000) {
            AppLogger.debug("onActivityResult:fragment ==>>")

            val signInAccountTaskResult = if (data == null) {
                GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
            } else {
                val signInStatus = data.getParcelableExtra<Status>("googleSignInStatus")
                val signInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                if (signInAccount == null) {
                    GoogleSignInResult(null, signInStatus ?: Status.RESULT_INTERNAL_ERROR)
                } else {
                    GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS)
                }
            }
            // The result is wrapped in a Task, so that getResult throws ApiException for a failed
            // status and the catch below hides the progress bar.
            val task = signInAccountTaskResult.signInAccount
            val signInProcessTask =
                if (signInAccountTaskResult.status.isSuccess && task != null) Tasks.forResult(
                    task
                ) else Tasks.forException<GoogleSignInAccount>(
                    ApiExceptionUtil.fromStatus(signInAccountTaskResult.status)
                )
            try {

                val account =
                    signInProcessTask.getResult(ApiException::class.java)

                // An account without an email is not used. Firebase and the Google client are both
                // signed out and the cache is cleared, so the next attempt starts fresh.
                if (!(account.email.isNullOrEmpty())) {

                    signInWithGoogleAccount(account)

                } else {
                    showSignInProgressBar(false)
                    try {
                        FirebaseAuthUtils.firebaseAuth().signOut()
                        // clear the cached user data
                        FirebaseAuthUtils.clearCachedUser()
                        try {
                            // The Google sign-out has its own try, so if it throws, the Firebase
                            // sign-out already done still stands.
                            FirebaseAuthUtils.googleSignInClient(BlockerApplication.context()).signOut()
                        } catch (e: Exception) {
                            AppLogger.logException(e)
                        }
                    } catch (e: Exception) {
                        AppLogger.logException(e)
                    }

                    Toast.makeText(
                        this,
                        R.string.something_wrong_try_again,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

            } catch (e: ApiException) {
                showSignInProgressBar(false)
                AppLogger.info("onActivityResult: $e")

            }
        } else if (requestCode == 7922) {
            // The result code is ignored here: a Firebase user with a uid after the email activity
            // means sign-in succeeded. Otherwise the screen closes without animation.
            if (FirebaseAuthUtils.currentUser()?.uid != null) {
                syncUserDataAfterSignIn()

            } else {
                AppLogger.debug("finish==>>")
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * super is not called, so back never closes the screen by default. An anonymous user gets a
     * toast, a signed-in user finishes it, and with no user at all nothing happens.
     */
    override fun onBackPressed() {
        val currentUser = FirebaseAuthUtils.currentUser()
        if (currentUser != null) {
            if (currentUser.isAnonymous) {
                Toast.makeText(this, R.string.sign_in_required, Toast.LENGTH_SHORT)
                    .show()
            } else {

                finish()

            }
        }
    }
}
