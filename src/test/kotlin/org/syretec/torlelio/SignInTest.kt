/*
 * Drives the sign-in screen end to end under Robolectric, against the BackendServer that
 * StartRun.startHost starts before each test and stops after it. Each test opens the screen the
 * way the app's navigation does, through openSignIn. It then calls the fragment's onSubmit or the
 * reset action directly and settles the main looper with idle. Results are read from toasts, the
 * latest dialog, the current auth user, the shared preferences and the requests the backend
 * recorded.
 */
package org.syretec.torlelio

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.auth2.AuthManager
import app.blocker.prompts.CommonUtils
import app.navigation.openSignInSignUp
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalFragment
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import signInSignUp.SetSignInModeAction
import signInSignUp.SetSignUpModeAction
import java.time.Duration
import android.content.Intent
import android.net.Uri
import org.syretec.torlelio.activities.EmailLinkHandleFlotingActivity
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.work.WorkManager
import app.auth.AuthScreen
import app.auth.signin.SubmitEmailAction

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Order matters here: the host comes up first, then the prefs and the Compose dispatcher are
     * reset, and the auth user is signed out with its cache cleared, so every test starts signed
     * out.
     */
    @Before
    fun startHost() {
        backend = StartRun.startHost()
        ShellRun.resetComposeDispatcher()
        freshPrefs()
        CommonUtils.getFirebaseAuth().signOut()
        CommonUtils.clearFirebaseCache()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    /**
     * Advances the paused main looper in ten steps of ms / 10 virtual milliseconds. After each
     * step it sleeps 10 real milliseconds, so threads outside the looper, such as backend calls,
     * get time to run. The default 200 gives ten 20 ms steps, and integer division turns 50 into
     * five-millisecond steps.
     */
    private fun idle(ms: Long = 200) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 10))
            Thread.sleep(10)
        }
    }

    /** The "sign in first" screen as the app opens it (Navigation.openSignInSignUp). */
    private fun openSignIn(): SignInSignUpGlobalFragment {
        // A bare FragmentActivity is enough to call openSignInSignUp. The sign-in activity is then
        // built from the exact intent that call started.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        openSignInSignUp(host, false)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(SignInSignUpGlobalActivity::class.java, intent).setup().get()
        idle()
        // The cast fails the test if no fragment carries this tag.
        return activity.supportFragmentManager.findFragmentByTag("SignInSigUpGlobalActivity") as SignInSignUpGlobalFragment
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Polls for up to ten seconds of real time. nextStartedActivity removes each intent it
     * returns, so activities started before the splash screen are dropped while searching. False
     * means the splash screen was never started.
     */
    private fun awaitSplash(): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle(50)
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == SplashScreenActivity::class.java.name) return true
        }
        return false
    }

    @Test
    fun signUpWithEmailThenSignOutAndSignInAgain() {
        // The nanoTime suffix keeps the address new, so the sign-up never meets an account that is
        // already registered.
        val email = "new.user.${System.nanoTime()}@example.com"
        var fragment = openSignIn()
        fragment.viewModel.dispatch(SetSignUpModeAction) // the sign-up tab
        idle()
        fragment.onSubmit(email, "secret1", "secret1")
        idle()
        // The verification mail is sent, the app signs out and asks the user to confirm; the user signs in.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(awaitSplash())
        assertEquals(email, CommonUtils.getCurrentUser()?.email)
        assertTrue(TorleLioAppSharePref.ONE_TIME_STATUS)
        // The profile fetch reached the backend with the new account's uid.
        assertTrue(backend.requests("getUser").any { it.get("uid")?.asString == CommonUtils.getCurrentUser()?.uid })

        AuthManager.signOut2()
        assertNull(CommonUtils.getCurrentUser())

        fragment = openSignIn()
        fragment.viewModel.dispatch(SetSignInModeAction)
        idle()
        // The empty confirmation is accepted here because only sign-up mode checks it, as the
        // mismatch case in the form test shows.
        fragment.onSubmit(email, "secret1", "")
        assertTrue(awaitSplash())
        assertEquals(email, CommonUtils.getCurrentUser()?.email)
        // The stored secret, Base64-decoded, must not hold the password as plain text.
        assertFalse(CommonUtils.decodeBase64(TorleLioAppSharePref.USERPASSWORD_SECRET).contains("secret1"))

        // Signed in with an account (not anonymous), the form signs in again instead of loading for ever.
        fragment = openSignIn()
        fragment.viewModel.dispatch(SetSignInModeAction)
        idle()
        fragment.onSubmit(email, "secret1", "")
        assertTrue(awaitSplash())
    }

    @Test
    fun wrongPasswordShowsTheAppsErrorAndSignsNobodyIn() {
        val email = "known.${System.nanoTime()}@example.com"
        // The account is created and then signed out, so the sign-in below starts with no user.
        CommonUtils.getFirebaseAuth().createUserWithEmailAndPassword(email, "right-one")
        CommonUtils.getFirebaseAuth().signOut()
        val fragment = openSignIn()
        fragment.viewModel.dispatch(SetSignInModeAction)
        idle()
        fragment.onSubmit(email, "wrong-one", "")
        idle()
        assertEquals(app.getString(R.string.wrongPassword), ShadowToast.getTextOfLatestToast())
        assertNull(CommonUtils.getFirebaseAuth().currentUser)
    }

    @Test
    fun theFormRefusesABadEmailAShortPasswordAndAMismatchedConfirmation() {
        val fragment = openSignIn()
        fragment.onSubmit("", "secret1", "")
        assertEquals(app.getString(R.string.signin_sign_up_msg_ValidEmail), ShadowToast.getTextOfLatestToast())
        // A five-character password is refused, while the seven-character "secret1" passes in the
        // other tests.
        fragment.onSubmit("a@example.com", "12345", "")
        assertEquals(app.getString(R.string.signin_sign_up_msg_ValidPassword), ShadowToast.getTextOfLatestToast())
        // The confirmation only counts in sign-up mode, so the mismatch case switches to that mode
        // first.
        fragment.viewModel.dispatch(SetSignUpModeAction)
        idle()
        fragment.onSubmit("a@example.com", "secret1", "secret2")
        assertEquals(app.getString(R.string.signin_sign_up_msg_PasswordMatch), ShadowToast.getTextOfLatestToast())
        assertNull(CommonUtils.getFirebaseAuth().currentUser)
    }

    /** The reset form's send button (SubmitEmailAction) for [email], on the sign-in screen's view model. */
    private fun sendReset(fragment: SignInSignUpGlobalFragment, email: String): MutableState<AuthScreen> {
        // Each call starts from a fresh SIGN_IN page state, so an EMAIL_SENT value can only come
        // from this request.
        val page = mutableStateOf(AuthScreen.SIGN_IN)
        // The action is built on fresh states and invoked at once, without the composable around
        // it.
        SubmitEmailAction(mutableStateOf(true), mutableStateOf(false), mutableStateOf(TextFieldValue(email)), page, fragment.viewModel)()
        idle()
        return page
    }

    @Test
    fun resetPasswordMailIsSentForAnAccountAndLimitedToNine() {
        val email = "forgetful.${System.nanoTime()}@example.com"
        CommonUtils.getFirebaseAuth().createUserWithEmailAndPassword(email, "secret1")
        CommonUtils.getFirebaseAuth().signOut()
        val fragment = openSignIn()
        assertEquals(AuthScreen.EMAIL_SENT, sendReset(fragment, email).value)
        assertEquals(app.getString(R.string.passwordResetEmailSent), ShadowToast.getTextOfLatestToast())
        // An unknown address is not sent to, and the page stays.
        assertEquals(AuthScreen.SIGN_IN, sendReset(fragment, "nobody@example.com").value)
        // Counting the unknown address, nine requests have now gone out (one, one, then seven), so
        // the next one is the tenth.
        repeat(7) { sendReset(fragment, email) }
        // The tenth request is refused and a worker is queued to lift the limit later.
        assertEquals(AuthScreen.SIGN_IN, sendReset(fragment, email).value)
        assertEquals(app.getString(R.string.limit_reached), ShadowToast.getTextOfLatestToast())
        // The test WorkManager comes from StartRun.deviceDefaults, and get() blocks on the
        // returned future.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("emailLimiter").get().size)
    }

    /**
     * Resolves a browsable VIEW intent for url inside the app's package and checks that the
     * manifest routes it to EmailLinkHandleFlotingActivity. It then launches that activity with
     * the link and returns the class of the first activity the application starts. The !! fails
     * the test if nothing handles the link.
     */
    private fun openLink(url: String): String? {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val entry = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(EmailLinkHandleFlotingActivity::class.java.name, entry.name)
        Robolectric.buildActivity(EmailLinkHandleFlotingActivity::class.java, link).setup()
        var next: String? = null
        // The lambda both tests and records: it stores the started class in next, which stays null
        // if await gives up.
        AccountUi.await { shadowOf(app).nextStartedActivity?.component?.className?.also { next = it } != null }
        return next
    }

    @Test
    fun theAppsWebLinkLeadsAFreeUserToPremiumAndAnyOtherLinkToTheStart() {
        // With the prefs reset in setup the user is free, so the app's own page opens the premium
        // screen, while another path on the same host leads to the splash screen.
        assertEquals(PremiumFlotingActivity::class.java.name, openLink("https://appsite.example/app-to-block-porn-on-android/"))
        assertEquals(SplashScreenActivity::class.java.name, openLink("https://appsite.example/other-page/"))
    }
}
