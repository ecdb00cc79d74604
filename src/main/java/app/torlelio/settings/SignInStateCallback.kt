/*
 * Receives the Boolean result of the disconnect-partner dialog opened from the settings fragment,
 * and does nothing when it is false. When it is true and a user is signed in, it either signs out
 * and restarts at the splash screen, or sends a partner request whose reply goes to
 * AccessCodeSubmitCallback. That request is sent only when an access code is required and no flow
 * preference is stored. Without a signed-in user, it shows a toast and opens the sign-in screen.
 */
package app.torlelio.settings

import android.content.Intent
import android.widget.Toast
import appcontext.AppContextProvider
import com.google.gson.Gson
import app.auth.OpenPurpose
import app.torlelio.listeners.ActivityNavigator
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.model.AccessCodeRequestDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.auth2.AuthManager
import splitties.bundle.putExtras
import app.blocker.prompts.CommonUtils as AppUtils
import app.toast.makeToastFromRes

class SignInStateCallback(
    private val fragment: NewTorleLioSettingFragment
) : (Boolean) -> Unit {
    override fun invoke(isSignedIn: Boolean) {
        if (isSignedIn) {
            val currentUser = AppUtils.getCurrentUser()
            if (currentUser != null) {
                // Order matters here: a stored flow preference with ASK_ACCESS_CODE true signs out
                // at once, so the request branch below runs only when the preference is empty.
                if (TorleLioAppSharePref.ASK_ACCESS_CODE && TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE.isNotEmpty()) {
                    AuthManager.signOut2()
                    // Started from the application context with NEW_TASK and CLEAR_TASK, so the
                    // splash screen begins a fresh task and the existing screens are cleared.
                    ActivityNavigator.startActivity(
                        BlockerApplication.ContextHolder.appContext(),
                        SplashScreenActivity::class.java,
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                } else if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
                    val requestType: String = fragment.getString(R.string.str_request_access_code)
                    val requestName: String = fragment.getString(R.string.str_desc_request_access_code)
                    val encryptData = Gson().toJson(
                            AccessCodeRequestDataModel(
                                    10, "", "", ""
                                )
                        )
                    // Loading stays on until AccessCodeSubmitCallback clears it, and the request
                    // goes through the fragment's own accessCodeApi instance.
                    fragment.viewModel.updateLoading(true)
                    val callback = AccessCodeSubmitCallback(fragment, requestType, requestName)
                    fragment.accessCodeApi.sendPartnerRequest(requestType, requestName, encryptData, callback)
                } else {
                    AuthManager.signOut2()
                    ActivityNavigator.startActivity(
                            BlockerApplication.ContextHolder.appContext(),
                            SplashScreenActivity::class.java,
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
            } else {
                makeToastFromRes(
                        R.string.str_please_sign_in_your_account,
                        fragment.context ?: AppContextProvider.get(),
                        Toast.LENGTH_SHORT
                ).show()
                val intent = Intent(fragment.activity, SignInSignUpGlobalActivity::class.java)
                intent.putExtras(SignInSignUpGlobalActivity.OpenFromHolder) {
                    openFrom = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                }
                fragment.startActivity(intent)
            }
        }
    }
}
