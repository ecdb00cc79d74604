/*
 * Creates and signs in email-and-password accounts with Firebase Auth, and only keeps a session
 * once the email is verified. signIn creates the account and calls handleAuthMode with mode 3.
 * That mails a verification link, then signs out and shows showReauthDialog. The dialog's buttons
 * call reauthenticate, which signs in again. A verified email finishes through onSignedIn;
 * otherwise it goes back into handleAuthMode with the chosen mode. Callers hear back through a
 * (message, success) callback carrying a localized string, and signOut2 separately tears down
 * analytics identity, purchases, preferences, database and app data.
 */
package app.auth2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import com.amplitude.api.Amplitude
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.revenuecat.purchases.Purchases
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.SelectFirstOptionListener
import app.blocker.prompts.SelectSecondOptionListener
import app.blocker.prompts.SelectThirdOptionListener
import app.blocker.prompts.ThreeButtonLabelsListener
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.database.base.AppDatabase
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.koin.core.component.KoinComponent
import appcontext.AppContextProvider

object AuthManager : KoinComponent {

    /**
     * Mode 3 sends a verification email and then signs out and shows the dialog. Mode 2 sends the
     * email with NoClickLambda as its follow-up. Mode 1 signs out and shows the dialog without
     * sending anything. Any other mode does nothing and never invokes callback. result.user is
     * asserted non-null in modes 2 and 3.
     */
    fun handleAuthMode(
        mode: Int,
        result: AuthResult,
        activity: Activity,
        email: String,
        password: String,
        callback: ((String, Boolean) -> Unit)?
    ) {
        when (mode) {
            3 -> {
                sendVerificationEmail(
                    result.user!!,
                    ReauthDialogAction(activity, email, password, callback)
                )
            }

            2 -> {
                sendVerificationEmail(result.user!!, NoClickLambda(activity, email, password, callback))
            }

            // The three sign-out steps share one try, so a failure skips the remaining steps, but
            // the dialog below is still shown.
            1 -> {
                try {
                    CommonUtils.getFirebaseAuth().signOut()
                    CommonUtils.clearFirebaseCache()
                    CommonUtils.createGoogleSignInClient(
                        BlockerApplication.getAppContext()
                    ).signOut()
                } catch (e: Exception) {
                    AppLogger.logError(e)
                }
                showReauthDialog(
                    activity,
                    email,
                    password,
                    callback
                )
            }
        }
    }

    /**
     * Creates a new Firebase account with the given email and password. Validation stops at the
     * first problem: an invalid email reports wrongEmail, then an empty password reports
     * enterPassword, and neither case makes a network call. A taken email comes back through
     * SignUpFailureListener as emailTaken.
     */
    fun signIn(
        activityContext: Activity,
        email: String,
        password: String,
        callback: ((String, Boolean) -> Unit)?
    ) {
        if (!CommonUtils.isValidEmail(email)) {
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.wrongEmail), false)
        } else if (password.isEmpty()) {
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.enterPassword), false)
        } else {
            val firebaseAuth = CommonUtils.getFirebaseAuth()
            firebaseAuth.createUserWithEmailAndPassword(email, password).addOnSuccessListener(
                SuccessCallbackListener { result: AuthResult? ->
                    if (result?.user != null) {
                        // Mode 3 mails the verification link first and then moves on to the
                        // re-authentication dialog.
                        handleAuthMode(3,  result, activityContext, email,
                            password,callback = callback)
                    } else {
                        // A success with no result, or with a result that has no user, is reported
                        // as the generic failure.
                        callback?.invoke(BlockerApplication.getAppContext().getString(R.string.salesSomethingWentWrong), false)
                    }
                }
            ).addOnFailureListener(
                SignUpFailureListener(callback)
            )
        }
    }

    /**
     * Finishes a verified sign-in. CommonUtils.onSignInSuccess receives onResult and decides
     * success. Only when it reports true is the password hash stored and ONE_TIME_STATUS set
     * before the success message goes out.
     */
    fun onSignedIn(
        email: String,
        password: String,
        result: AuthResult,
        callback: ((String, Boolean) -> Unit)?
    ) {
        val onResult = { success: Boolean ->
            if (success) {
                // An empty password leaves any earlier stored hash as it was. reauthenticate
                // rejects empty passwords before reaching here.
                if(password.isNotEmpty()) {
                    TorleLioAppSharePref.USERPASSWORD_SECRET = passwordHash(password)
                }
                TorleLioAppSharePref.ONE_TIME_STATUS = true
                callback?.invoke(BlockerApplication.getAppContext().getString(R.string.accountCreatedSuccessfully), true)
            } else {
                callback?.invoke(BlockerApplication.getAppContext().getString(R.string.salesSomethingWentWrong), false)
            }
        }
        CommonUtils.onSignInSuccess(result, onResult)
    }

    /** A salted one-way hash of the password, so the preferences keep nothing it can be read back from. */
    private fun passwordHash(password: String): String {
        // A fresh 16-byte salt on every call means hashing the same password twice gives two
        // different strings. Checking a password must therefore reuse the stored salt rather than
        // compare strings.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        // PBKDF2 with 10000 iterations and a 256-bit key length yields 32 bytes of hash.
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10000, 256)).encoded
        // The salt is stored in front of the hash: 16 + 32 = 48 bytes, which Base64 without line
        // wrapping turns into 64 characters with no padding. A verifier takes the first 16 decoded
        // bytes as the salt.
        return Base64.encodeToString(salt + hash, Base64.NO_WRAP)
    }

    /**
     * All three buttons share one listener. Positive (signOutCaps) goes through
     * SelectFirstOptionListener, negative (resend) through SelectSecondOptionListener, and neutral
     * (cancel) through SelectThirdOptionListener. Which action number each passes is set inside
     * those classes. The activity must still be showing when this runs, since the dialog is
     * attached to it.
     */
    fun showReauthDialog(
        activity: Activity,
        email: String,
        password: String,
        callback: ((String, Boolean) -> Unit)?
    ) {
        // 1 and 2 retry the sign-in with that mode, any other choice cancels
        val listener = { action: Int ->
            when (action) {
                1 -> reauthenticate(
                    1,
                    activity,
                    email,
                    password,
                    callback
                )
                2 -> reauthenticate(
                    2,
                    activity,
                    email,
                    password,
                    callback
                )
                else -> callback?.invoke(BlockerApplication.getAppContext().getString(R.string.cancelledOperation), false)
            }
        }
        AlertDialog.Builder(activity).apply {
            setTitle(R.string.checkEmail)
            // The email is appended directly to the checkEmailContent text with no separator, so
            // any spacing has to be part of that string.
            setMessage(activity.getString(R.string.checkEmailContent) + email)
            // Back presses and outside taps don't dismiss it, so the flow only moves on through
            // one of the three buttons.
            setCancelable(false)

            setPositiveButton(
                R.string.signOutCaps,
                SelectFirstOptionListener(listener)
            )
            setNegativeButton(
                R.string.resend,
                SelectSecondOptionListener(listener)
            )
            setNeutralButton(
                R.string.cancel,
                SelectThirdOptionListener(listener)
            )
        }.create().also { dialog ->
            dialog.setOnShowListener(
                ThreeButtonLabelsListener(
                    dialog,
                    activity
                )
            )
            dialog.show()
        }
    }

    /**
     * VerificationEmailListener shows a toast and then passes true or false to callback once the
     * send task completes, whether or not it succeeded.
     */
    fun sendVerificationEmail(user: FirebaseUser, callback: ((Boolean) -> Unit)?) {
        user.sendEmailVerification()
            .addOnCompleteListener(VerificationEmailListener(callback))
    }

    /**
     * Signs in to an existing account, with the same validation order as signIn. A verified email
     * ends in onSignedIn. An unverified one goes back into handleAuthMode with mode, so mode 1
     * re-shows the dialog and mode 2 resends the email. Wrong-password and unknown-user failures
     * get their own messages in SignInFailureListener.
     */
    fun reauthenticate(
        mode: Int,
        activityContext: Activity,
        email: String,
        password: String,
        callback: ((String, Boolean) -> Unit)?
    ) {
        if (!CommonUtils.isValidEmail(email)) {
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.wrongEmail), false)
        } else if (password.isEmpty()) {
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.enterPassword), false)
        } else {
            val firebaseAuth = CommonUtils.getFirebaseAuth()
            firebaseAuth.signInWithEmailAndPassword(email, password).addOnSuccessListener(
                ResultSuccessListener { result: AuthResult ->
                    if (result.user?.isEmailVerified != null) {
                        if(result.user?.isEmailVerified == true){
                            onSignedIn(
                                email,
                                password,
                                result,
                                callback,
                            )
                        }else{
                            handleAuthMode(
                                mode,
                                result,
                                activityContext,
                                email,
                                password,
                                callback
                            )
                        }
                    } else {
                        handleAuthMode(
                            mode,
                            result,
                            activityContext,
                            email,
                            password,
                            callback
                        )
                    }
                }
            ).addOnFailureListener(SignInFailureListener(callback))
        }
    }

    /**
     * Signs the user out of every service and wipes local state. It uses three separate try
     * blocks, so a failure in one group doesn't stop the later groups.
     */
    fun signOut2() {
        AppLogger.log("firebaseAuth().signOut ==>>")
        try {
            // The Amplitude user id is cleared first so events logged afterwards are no longer
            // tied to this account.
            with(Amplitude.getInstance()){
                setUserId(null)
            }
            //RevenueCat
            Purchases.sharedInstance.logOut()
            CommonUtils.clearSharedPreferences(BlockerApplication.getAppContext())
            CommonUtils.getFirebaseAuth().signOut()

            val context = BlockerApplication.getAppContext()
            // getDb may return null, in which case no tables are cleared.
            AppDatabase.getDb(context)?.clearAllTables()

            CommonUtils.clearFirebaseCache()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        try {
            CommonUtils.createGoogleSignInClient(BlockerApplication.getAppContext())
                .signOut()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        // This runs last because clearApplicationUserData erases all of the app's data and ends
        // its process, so nothing placed after it could be relied on to run.
        try {
            (AppContextProvider.getContext()
                .getSystemService(
                    Context.ACTIVITY_SERVICE
                ) as ActivityManager)
                .clearApplicationUserData()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }

    }
}
