/*
 * Robolectric tests that follow two content flows from start to end. The first runs a notification
 * action through the rating page. The second runs a video link inside the support page's web view
 * into the in-app player. Before each test a BackendServer is started through StartRun,
 * preferences are refreshed and the Compose dispatcher is reset, and after the test the server is
 * stopped. Each next screen is built from the exact intent the previous one recorded in
 * Robolectric's shadows, so a test drives the screens through the same intents the app sends.
 */
package org.syretec.torlelio

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syretec.torlelio.activities.RatingActivity
import org.syretec.torlelio.activities.YoutubeViewPlayerActivity
import org.syretec.torlelio.features.pornAddictionTest.PornAddictionTestActivity
import app.navigation.startPornAddictionTestWithTitle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import youtubeplayer.YoutubePlayerFragment
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    /**
     * Assigned in startHost before every test and handed back to StartRun.stopHost afterwards.
     */
    private lateinit var backend: BackendServer
    /**
     * A getter rather than a stored value, so every use reads the application of the test now
     * running.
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

    @Test
    fun theSatisfactionNotificationOpensTheRatingPageWhichKeepsOnlyALongEnoughFeedback() {
        // What the satisfaction notification's tap sends (NotificationHelper).
        val tap = Intent(app, MyNotificationActionService::class.java).setAction(MyNotificationActionService.userSatisfactionAction)
        // create() followed by startCommand(flags 0, startId 1) delivers the tap intent to the
        // service's onStartCommand, as the system would on a notification tap.
        Robolectric.buildService(MyNotificationActionService::class.java, tap).create().startCommand(0, 1)
        // Idling the main looper runs work the service posted, so the activity start is recorded
        // before nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, next.component?.className)

        val rating = Robolectric.buildActivity(RatingActivity::class.java, next).setup().get()
        // Feedback this short is expected to fail the page's length check, setting the input's
        // error and leaving FEEDBACK_GIVEN false.
        rating.feedbackInput!!.editText!!.setText("too short")
        rating.submitButton!!.performClick()
        assertEquals(app.getString(R.string.feedback_too_short), rating.feedbackInput!!.error)
        assertFalse(TorleLioAppSharePref.FEEDBACK_GIVEN)

        // A longer sentence passes the check, so submitting records the flag and finishes the
        // page.
        rating.feedbackInput!!.editText!!.setText("The blocker keeps me on track every single day.")
        rating.submitButton!!.performClick()
        assertTrue(TorleLioAppSharePref.FEEDBACK_GIVEN)
        assertTrue(rating.isFinishing)
    }

    /**
     * Depth-first search in child-index order that returns the first WebView found under the view,
     * or null when there is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(it.let(view::getChildAt)) }
        else -> null
    }

    @Test
    fun aGuidelineVideoLinkOfTheSupportPagePlaysInTheAppsYoutubePlayer() {
        // The support page is opened as a signed-in user; ContentPagesTest shows that a guest is
        // sent to sign in instead.
        AccountUi.signedInUser()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.startPornAddictionTestWithTitle(app.getString(R.string.support_text))
        val page = Robolectric.buildActivity(PornAddictionTestActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Lets the page's pending work settle so that the web view is attached before the window
        // is searched.
        AccountUi.idle()
        val web = webView(page.window.decorView)!!
        // The web view client is called directly, and true means the page handled the link itself
        // instead of loading it. Handling it here means starting the player activity read below.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://www.youtube.com/watch?v=dQw4w9WgXcQ"))
        val next = shadowOf(page).nextStartedActivity
        assertEquals(YoutubeViewPlayerActivity::class.java.name, next.component?.className)
        val player = Robolectric.buildActivity(YoutubeViewPlayerActivity::class.java, next).setup().get()
        AccountUi.idle()
        // The cast fails the test if no fragment is attached under this tag or if another fragment
        // type holds it.
        val fragment = player.supportFragmentManager.findFragmentByTag("YoutubePlayerAttachFragment") as YoutubePlayerFragment
        // The id is the v query parameter of the link handed to the web view client above.
        assertEquals("dQw4w9WgXcQ", fragment.videoId)
        assertTrue(fragment.isResumed)
    }
}
