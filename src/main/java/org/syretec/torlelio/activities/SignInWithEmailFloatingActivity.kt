/*
 * Runs an e-mail and password sign-in form that stays open when the user touches outside it.
 * signIn reads the activity's email and password fields. For an anonymous Firebase user, it links
 * the e-mail credential and then calls AuthManager.reauthenticate. With no current user, it calls
 * reauthenticate directly and handles the result in a lambda. toggleLoading switches the form
 * between a progress state and an input state, and the ActionHolder extra can open the form
 * straight on its sign-up action.
 */
package org.syretec.torlelio.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.listeners.AltSignInClickListener
import app.torlelio.listeners.ClearErrorTextWatcher
import app.torlelio.listeners.ClearErrorTextWatcherAlt
import app.torlelio.listeners.CredentialLoginFailureListener
import app.torlelio.listeners.DismissClickListener
import app.torlelio.listeners.OpenDialogClickListener
import app.torlelio.listeners.PurchaseDialogClickListener
import app.torlelio.listeners.SignInClickListener
import app.ui.binding.FormBindingBase
import app.auth2.AuthManager
import app.toast.makeToast
import splitties.bundle.BundleSpec as ArgumentsStore
import splitties.bundle.bundleOrDefault as argumentOrDefault
import splitties.bundle.withExtras
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.EmailAuthProvider
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import app.analytics.AnalyticsLogger

class SignInWithEmailFloatingActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0

        /** The intent extras of this screen, under the name the sign-in activity uses. */
        val SignInWithEmailFloatingActivitySettings get() = ActionHolder

        /**
         * Static entry point that takes the activity explicitly. A current user who is not
         * anonymous leads to no action here, and both paths pass 3 as the first argument of
         * reauthenticate.
         */
        @JvmStatic
        fun signIn(activity: SignInWithEmailFloatingActivity) {
            if (CommonUtils.getCurrentUser() != null) {
                val currentUser = CommonUtils.getCurrentUser()
                if (currentUser != null) {
                    // The credential is built from whatever email and password currently hold.
                    val authCredential = EmailAuthProvider.getCredential(activity.email, activity.password) as EmailAuthCredential
                    // Anonymous accounts are linked to the e-mail credential first
                    if (currentUser.isAnonymous) {
                        // Only after a successful link are the same credentials sent to
                        // reauthenticate with SignInResultCallback; a failed link goes to
                        // CredentialLoginFailureListener along with the credential and the
                        // activity.
                        currentUser.linkWithCredential(authCredential)
                            .addOnSuccessListener {
                                AuthManager.reauthenticate(
                                    3,
                                    activity,
                                    activity.email,
                                    activity.password,
                                    SignInResultCallback(activity)
                                )
                            }
                            .addOnFailureListener(CredentialLoginFailureListener(authCredential, activity))
                    }
                }
            } else {
                // The result lambda shows the message as a toast in every case. On success it
                // clears both new-user flags in shared preferences and finishes the activity; on
                // failure it restores the form.
                AuthManager.reauthenticate(
                    3,
                    activity,
                    activity.email,
                    activity.password,
                    { message: String, isSuccess: Boolean ->
                        makeToast(
                            activity,
                            message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        if (isSuccess) {
                            TorleLioAppSharePref.IS_NEW_USER_FROM_FIREBASE = false
                            TorleLioAppSharePref.IS_NEW_USER_SIGN_IN_FOR_REFER_EARN = false
                            activity.finish()
                        } else {
                            // View.GONE is not 0, so toggleLoading takes its restore branch: the
                            // progress bar hides, button2 reappears and the inputs are enabled
                            // again.
                            activity.toggleLoading(View.GONE, activity.binding.button2)
                        }
                    })
            }
        }
    }

    lateinit var binding: FormBindingBase
    var email = ""
    var password = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside touches do not finish the activity.
        setFinishOnTouchOutside(false)
        AnalyticsLogger.logEvent("AppSetup",AnalyticsLogger.buildOpenParams("SignInWithEmailFloatingActivity"))
        // Only logs the verification state and display name of an existing user; the form is
        // unaffected.
        val currentUser = CommonUtils.getCurrentUser()
        if (currentUser != null) {
            AppLogger.d("isEmailVerified==>>" + currentUser.isEmailVerified)
            AppLogger.d("displayName==>>" + currentUser.displayName)
        }
        binding.apply {
            button2?.setOnClickListener(SignInClickListener(this@SignInWithEmailFloatingActivity, 0))
            button1?.setOnClickListener(PurchaseDialogClickListener(this@SignInWithEmailFloatingActivity, 0))
            button3?.setOnClickListener(AltSignInClickListener(this@SignInWithEmailFloatingActivity, 0))
            button4?.setOnClickListener(OpenDialogClickListener(this@SignInWithEmailFloatingActivity))
            imageView?.setOnClickListener(DismissClickListener(this@SignInWithEmailFloatingActivity, 0))
        }
        // Runs after the listeners above are attached, because performClick would do nothing on a
        // button without one. When the extra requests sign-up, button1 is clicked as if tapped.
        intent.withExtras(ActionHolder) {
            if (mIsDefaultActionSignUp) {
                binding.button1?.performClick()
            }
        }
        binding.inputLayout2.editText?.addTextChangedListener(ClearErrorTextWatcher(this))
        binding.inputLayout3.editText?.addTextChangedListener(ClearErrorTextWatcherAlt(this))
    }

    /**
     * Typed view of the intent extras, where mIsDefaultActionSignUp is keyed by its property name
     * and reads false when absent; isSignUp reads and writes the same value.
     */
    object ActionHolder : ArgumentsStore() {
        var mIsDefaultActionSignUp by argumentOrDefault(false)

        /** Whether the form opens on sign-up. */
        var isSignUp: Boolean
            get() = mIsDefaultActionSignUp
            set(value) { mIsDefaultActionSignUp = value }
    }

    /**
     * Replaces the form's texts with string resources and switches it to a variant without
     * inputLayout3 and button3, with button2 and button4 shown.
     */
    fun setupViews() {
        binding.apply {
            subtitleText?.text = resources.getString(2131888306)
            titleText?.text = getString(2131888772)
            button1?.text = getString(2131886789)
            inputLayout3?.visibility = View.GONE
            button3?.visibility = View.GONE
            button4?.visibility = View.VISIBLE
            button2?.visibility = View.VISIBLE
        }
    }

    /**
     * State 0 shows the progress bar, hides the given button and disables linearLayout's children;
     * any other value undoes all three. A null view leaves only the progress bar and the children
     * changed. Exceptions are logged instead of thrown, including access to binding before
     * onCreate has set it.
     */
    fun toggleLoading(whichState: Int, view: Button?) {
        try {
            if (whichState == 0) {
                binding.progressBar?.visibility = View.VISIBLE
                view?.visibility = View.GONE
                CommonUtils.setChildrenEnabled(binding.linearLayout, false)
            } else {
                binding.progressBar?.visibility = View.GONE
                view?.visibility = View.VISIBLE
                CommonUtils.setChildrenEnabled(binding.linearLayout, true)
            }
        } catch (e: Exception) {
            AppLogger.caughtException(e)
        }
    }
}
