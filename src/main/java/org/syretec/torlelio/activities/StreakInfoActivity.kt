/*
 * Shows the streak screen to a signed-in user and sends anyone else to sign-in. onCreate inflates
 * the layout and then checks the current user's uid. With no uid, it closes itself, shows a toast
 * and starts SignInSignUpGlobalActivity with a login/sign-up open purpose. With a uid, it logs an
 * open event, reads openFrom from the launch extras through OpenFromArgs and passes it to
 * showStreakFragment, which places a StreakInfoFragment in the layout.
 */
package org.syretec.torlelio.activities

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import splitties.bundle.BundleSpec as ArgumentsStore
import splitties.bundle.bundleOrDefault
import splitties.bundle.with
import splitties.bundle.withExtras
import app.ui.binding.RelativeLayoutBindingBase
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import app.auth.OpenPurpose
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.streakInfo.streakInfoMain.StreakInfoFragment
import app.toast.makeToast

class StreakInfoActivity : AppCompatActivity() {

    /**
     * Typed view over a Bundle, read here only inside a withExtras block that binds it to the
     * launch extras; openFrom reads as 2 whenever its key is absent.
     */
    object OpenFromArgs : ArgumentsStore() {
        var openFrom: Int by bundleOrDefault(2)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("onCreate==>>")
        val binding: RelativeLayoutBindingBase = RelativeLayoutBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing user and a user whose uid is null both count as signed out.
        if (CommonUtils.getCurrentUser()?.uid == null) {
            // finish only marks the activity to close, so onCreate carries on and the toast and
            // sign-in launch below still run.
            finish()
            val message: String = getString(2131888307)
            makeToast(this, message, 0).show()
            val signInIntent = Intent(this, SignInSignUpGlobalActivity::class.java)
            val signInArgs = SignInSignUpGlobalActivity.OpenPurposeArgs
            // A freshly built Intent has no extras, so this normally returns null and a new Bundle
            // is used.
            var signInExtras: Bundle? = signInIntent.getExtras()
            if (signInExtras == null) {
                signInExtras = Bundle()
            }
            // Write the open purpose into the extras handed to the sign-in screen
            signInExtras.with(signInArgs) {
                signInArgs.openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
            }
            // getExtras hands back a copy, so the written Bundle has to be put back into the
            // intent before launching.
            signInIntent.replaceExtras(signInExtras)
            startActivity(signInIntent)
        } else {
            AnalyticsLogger.logEvent(
                "Streak",
                AnalyticsLogger.buildOpenParams("StreakInfoActivity")
            )
            val openFromArgs = StreakInfoActivity.OpenFromArgs
            val intent: Intent = this.getIntent()
            // Read the launch extras through OpenFromArgs only while the block runs
            // A launch without extras still yields the default of 2 by reading an empty
            // Bundle.
            val openFrom: Int = intent.withExtras(openFromArgs) { openFrom }
            StreakInfoActivity.Companion.showStreakFragment(this, openFrom)
        }
    }

    companion object {
        /**
         * Wraps openFrom in MyArgs under the "mavericks:arg" key, then swaps the fragment into the
         * container view in a single transaction.
         */
        @JvmStatic
        fun showStreakFragment(activity: StreakInfoActivity, openFrom: Int) {
            val streakInfoFragment: StreakInfoFragment = StreakInfoFragment()
            val args: Bundle = bundleOf(
                "mavericks:arg" to StreakInfoFragment.MyArgs(openFrom)
            )
            streakInfoFragment.setArguments(args)
            val fragmentManager = activity.getSupportFragmentManager()
            val t = fragmentManager.beginTransaction()
            t.replace(2131296644, streakInfoFragment, "StreakInfoFragment")
            // With the transaction on the back stack, Back first undoes this replace before it
            // leaves the activity.
            t.addToBackStack("StreakInfoFragment")
            // commit schedules the transaction to run later rather than running it at once.
            t.commit()
        }
    }
}
