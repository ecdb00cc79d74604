package org.syretec.torlelio

import androidx.fragment.app.FragmentActivity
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
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        AccountUi.freshPrefs()
        ShellRun.resetComposeDispatcher()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    /** The "sign in first" screen as the app opens it (Navigation.openSignInSignUp). */
    private fun openSignIn(): SignInSignUpGlobalFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        openSignInSignUp(host, false)
        val activity = Robolectric.buildActivity(SignInSignUpGlobalActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        AccountUi.idle()
        return activity.supportFragmentManager.findFragmentByTag("SignInSigUpGlobalActivity") as SignInSignUpGlobalFragment
    }

    @Test
    fun theNewsletterOptInOfTheSignUpFormIsKeptAndShown() {
        val fragment = openSignIn()
        fragment.viewModel.dispatch(SetSignUpModeAction)
        AccountUi.idle()
        assertFalse(withState(fragment.viewModel) { it.isNewsLetterChecked })
        AccountUi.click(app.getString(R.string.str_tap_here_to_subscribe_to_our_newsletter))
        assertEquals(true, TorleLioAppSharePref.IS_SUBSCRIBE_TO_NEWSLETTER)
        assertEquals(true, withState(fragment.viewModel) { it.isNewsLetterChecked })
        AccountUi.click(app.getString(R.string.str_tap_here_to_subscribe_to_our_newsletter))
        assertEquals(false, TorleLioAppSharePref.IS_SUBSCRIBE_TO_NEWSLETTER)
    }
}
