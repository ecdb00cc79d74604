/*
 * Drives the sign-in area end to end under Robolectric, against a local backend started for each
 * test. Before every test, startHost starts the backend, resets the preferences and resets the
 * Compose dispatcher; stopHost hands the same handle back afterwards. The tests reach screens the
 * way the app does, act on them through AccountUi clicks and waits, and then check three things:
 * preferences and view-model state, the Firebase current user, and the requests the backend
 * recorded. openSignIn must build the host activity, let openSignInSignUp record a started intent,
 * and only then build the sign-in activity from that intent.
 */
package org.syretec.torlelio

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import app.blocker.prompts.CommonUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.Base64
import org.junit.Assert.assertTrue
import app.navigation.openSignInSignUp
import backend.BackendServer
import com.airbnb.mvrx.withState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalFragment
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import signInSignUp.SetSignUpModeAction

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Handle from StartRun.startHost; the tests also use it to read the requests the backend
     * recorded.
     */
    private lateinit var backend: BackendServer
    /**
     * A getter, so the application is read again on every use rather than once at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        freshPrefs()
        ShellRun.resetComposeDispatcher()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    /** The "sign in first" screen as the app opens it (Navigation.openSignInSignUp). */
    private fun openSignIn(): SignInSignUpGlobalFragment {
        // This activity only gives openSignInSignUp something to start from; Robolectric records
        // the intent it starts instead of launching anything.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        openSignInSignUp(host, false)
        // nextStartedActivity takes the recorded intent, so the sign-in activity gets exactly the
        // extras the app sent; setup() runs it through create, start and resume.
        val activity = Robolectric.buildActivity(SignInSignUpGlobalActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Lets pending main-looper work, such as the fragment transaction, run before the fragment
        // is looked up.
        AccountUi.idle()
        // The tag must match, character for character, the one the activity adds the fragment
        // under; a null result makes the non-null cast throw.
        return activity.supportFragmentManager.findFragmentByTag("SignInSigUpGlobalActivity") as SignInSignUpGlobalFragment
    }

    @Test
    fun theNewsletterOptInOfTheSignUpFormIsKeptAndShown() {
        val fragment = openSignIn()
        // The opt-in text is clicked only after the form has been switched to sign-up mode, and
        // the checked state must start out false.
        fragment.viewModel.dispatch(SetSignUpModeAction)
        AccountUi.idle()
        assertFalse(withState(fragment.viewModel) { it.isNewsLetterChecked })
        AccountUi.click(app.getString(R.string.str_tap_here_to_subscribe_to_our_newsletter))
        assertEquals(true, TorleLioAppSharePref.IS_SUBSCRIBE_TO_NEWSLETTER)
        assertEquals(true, withState(fragment.viewModel) { it.isNewsLetterChecked })
        // A second click must turn the stored preference back off, so the control toggles rather
        // than only sets.
        AccountUi.click(app.getString(R.string.str_tap_here_to_subscribe_to_our_newsletter))
        assertEquals(false, TorleLioAppSharePref.IS_SUBSCRIBE_TO_NEWSLETTER)
    }

    @Test
    fun googleSignInSignsTheGoogleAccountInAndFetchesItsProfile() {
        // Signing out and clearing the cache first means the current user can only be the Google
        // account that is answered below, not one left over from an earlier test.
        CommonUtils.getFirebaseAuth().signOut()
        CommonUtils.clearFirebaseCache()
        val fragment = openSignIn()
        fragment.onDismiss() // what the "Google" button calls
        val host = fragment.requireActivity()
        // Takes the for-result request that onDismiss started, so its own intent can be answered.
        val google = shadowOf(host).nextStartedActivityForResult
        // Google's sign-in screen answers with the chosen account; its ID token names the e-mail.
        val email = "google.user.${System.nanoTime()}@gmail.com"
        // The claims JSON is base64url-encoded without padding and placed as the middle part of a
        // three-part dotted token; the outer parts are plain letters.
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"$email"}""".toByteArray())
        // Long.MAX_VALUE / 2000 is about 4.6e15, which still fits in a Long after multiplying by
        // 1000 and keeps the expiry far ahead.
        val account = GoogleSignInAccount.zab("""{"id":"1","tokenId":"h.$claims.s","email":"$email","expirationTime":${Long.MAX_VALUE / 2000},"obfuscatedIdentifier":"1","grantedScopes":[]}""")
        // Delivers RESULT_OK together with the account under the "googleSignInAccount" extra to
        // the activity's result handling.
        shadowOf(host).receiveResult(google.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Sign-in counts as done only when the Firebase user carries the token's e-mail and
        // ONE_TIME_STATUS is set.
        assertTrue(AccountUi.await { CommonUtils.getCurrentUser()?.email == email && TorleLioAppSharePref.ONE_TIME_STATUS })
        // The profile fetch is proven by a getUser request whose uid is that of the newly
        // signed-in user.
        assertTrue(AccountUi.await { backend.requests("getUser").any { it.get("uid")?.asString == CommonUtils.getCurrentUser()!!.uid } })
    }

    @Test
    fun theOffersButtonSignsAnAnonymousUserInWhenNobodyIs() {
        CommonUtils.getFirebaseAuth().signOut()
        CommonUtils.clearFirebaseCache()
        // With NEW_USER false, the offers dialog is expected under the tag looked up next; the !!
        // fails the test if it is absent.
        TorleLioAppSharePref.NEW_USER = false
        val main = ShellRun.launch<FragmentActivity>(Intent(app, MainActivity::class.java))
        val offer = main.supportFragmentManager.findFragmentByTag("NofapLifetimePurchesDialog")!!
        // Searches the dialog's Compose nodes for one that has a click action and shows
        // premium_button_text; first() throws when none matches.
        val button = ShellRun.nodes(offer.requireView()).first { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.premium_button_text) }
        }
        // Calls the node's click action directly instead of injecting a touch.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AccountUi.await { CommonUtils.getCurrentUser()?.isAnonymous == true })
    }
}
