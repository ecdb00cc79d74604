/*
 * Robolectric test of a landing-page feature that needs an account. It is opened first as a guest,
 * then again after an account is created in the same test. startHost resets the Compose
 * dispatcher, signs the user out and refreshes preferences, so every run starts as a guest. The
 * qualifiers give the device a 360dp-wide, 1400dp-tall screen.
 */
package org.syretec.torlelio

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.model.enums.FeatureKind
import backend.BackendServer
import splitties.bundle.putExtras
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.torlelio.features.torlelioLandingPage.featureDetail.TorleLioLandingPageFeatureDetailsActivity
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel

/** The landing page's features that need an account: a guest is sent to sign in, a user goes on to the feature. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class MainJobsTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        ShellRun.resetComposeDispatcher()
        signOutUser()
        freshPrefs()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    /** The landing page as the More tab opens a feature (TorleLioLandingPageFeatureDetailsActivity hosts it). */
    private fun openFeature(kind: FeatureKind): FragmentActivity {
        // The feature is passed through the activity's FeatureDetailsArgs bundle spec; the model
        // is built from the kind and the kind's name.
        val intent = Intent(app, TorleLioLandingPageFeatureDetailsActivity::class.java)
        intent.putExtras(TorleLioLandingPageFeatureDetailsActivity.FeatureDetailsArgs) {
            mTorleLioLandingPageFeatureItemModel = TorleLioLandingPageFeatureItemModel(kind, kind.name)
        }
        return ShellRun.launch(intent)
    }

    @Test
    fun goalSettingAsksAGuestToSignInAndOpensForAUser() {
        // As a guest, the activity is expected to start the sign-in screen and finish itself
        // rather than show the goal page.
        val guest = openFeature(FeatureKind.GOAL_SETTING)
        assertEquals(SignInSignUpGlobalActivity::class.java.name,
            shadowOf(guest).nextStartedActivity.component?.className)
        assertTrue(guest.isFinishing)

        // After an account is created, the same feature opens SetGoalActivity. The screen still
        // finishes, since it only forwards.
        signUpUser("goal@example.com")
        val user = openFeature(FeatureKind.GOAL_SETTING)
        assertEquals(SetGoalActivity::class.java.name, shadowOf(user).nextStartedActivity.component?.className)
        assertTrue(user.isFinishing)
    }
}
