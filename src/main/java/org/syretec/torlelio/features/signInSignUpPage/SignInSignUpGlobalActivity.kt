package org.syretec.torlelio.features.signInSignUpPage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.callbacks.ToastHelper
import splitties.bundle.BundleSpec as ArgumentsStore
import splitties.bundle.bundleOrDefault as argument
import splitties.bundle.withExtras
import app.ui.binding.FrameHostBinding
import org.syretec.torlelio.R
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalFragment
import app.auth.OpenPurpose as SignInSignUpOpenPurposeIdentifier

class SignInSignUpGlobalActivity : AppCompatActivity() {
    lateinit var binding: FrameHostBinding
    /**
     * With no signed-in user, back does nothing and the activity stays open. With a user, f0()
     * decides between showing a toast and closing.
     */
    override fun onBackPressed() {
        val user = CommonUtils.getCurrentUser()
        if (user != null) {
            if (user.isAnonymous) {
                ToastHelper.show(
                    R.string.sign_in_sign_to_proceed, 0
                )
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsLogger.logEvent(
            "AppSetup",
            AnalyticsLogger.buildOpenParams("SignInSigUpGlobalActivity")
        )
        supportActionBar?.hide()
        // Taps outside the window do not close the activity.
        setFinishOnTouchOutside(false)
        var openFrom = SignInSignUpOpenPurposeIdentifier.OPEN_PURPOSE_PREMIUM_PURCHASE
        // Read the open purpose from the intent extras, then detach the bundle again
        // With no extras, an empty bundle is read instead.
        // The bundle and flag are reset even if the read throws, so this intent's extras never
        // stay attached to the shared object.
        openFrom = intent.withExtras(OpenFromHolder) { mOpenFrom }
        // The open purpose reaches the fragment as MyArgs under the "mavericks:arg" key.
        val fragment: Fragment = SignInSignUpGlobalFragment().apply {
            arguments =
                bundleOf("mavericks:arg" to SignInSignUpGlobalFragment.MyArgs(openFrom))
        }
        supportFragmentManager
            .beginTransaction()
            .add(binding.container.id, fragment, "SignInSigUpGlobalActivity")
            .commit()
    }

    /**
     * This single object is shared by every instance of the activity. It holds a bundle only while
     * onCreate reads from it.
     */
    object OpenFromHolder : ArgumentsStore() {
        var mOpenFrom by argument(SignInSignUpOpenPurposeIdentifier.OPEN_PURPOSE_LOGIN_SIGNUP)

        /** The open purpose under the other names the launching screens write it by. */
        var openPurpose: SignInSignUpOpenPurposeIdentifier
            get() = mOpenFrom
            set(value) { mOpenFrom = value }
        var openFrom: SignInSignUpOpenPurposeIdentifier
            get() = mOpenFrom
            set(value) { mOpenFrom = value }
        var open_from: SignInSignUpOpenPurposeIdentifier
            get() = mOpenFrom
            set(value) { mOpenFrom = value }
    }

    companion object {
        /** The same extras holder, under the names other screens use for it. */
        val ExtrasSpec get() = OpenFromHolder
        val OpenPurposeArgs get() = OpenFromHolder
    }
}
