/*
 * Robolectric tests drive the premium and subscription flows against a local backend that records
 * the requests it receives, looked up by name. Each test starts a fresh host, resets preferences
 * and resets the Compose dispatcher, and the backend is stopped afterwards. The subscriber helper
 * seeds preferences and the backend user so the account page shows an active subscription, then
 * taps "manage subscription". Tests follow from there to the activity that was started, the
 * backend request that was sent or the dialog that was shown. Other tests cover the intro offer
 * dialog on Main and the service-check worker's notification for the end of the free day.
 */
package org.syretec.torlelio

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.SemanticsActions
import accountability.dialogs.CancellationFeedbackDialog
import accountability.dialogs.SuccessFailDialog
import backend.BackendServer
import splitties.init.injectAsAppCtx
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syretec.torlelio.AccountUi.await
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import org.syretec.torlelio.activities.PaymentWebViewActivity
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingActivity
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.syretec.torlelio.worker.ServiveCheckerWorker
import android.app.NotificationManager
import android.os.Looper
import androidx.work.testing.TestWorkerBuilder
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PremiumJobsTest {
    /**
     * Replaced in every startHost call, so no test sees requests recorded by another test.
     */
    private lateinit var backend: BackendServer
    /**
     * A getter, so each use reads the application Robolectric currently holds.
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

    /** A subscriber as the status sync leaves one (the purchase itself is the test's own setting). */
    private fun subscriber(paymentMethod: String): FragmentActivity {
        // The returned uid keys the backend record, and it also builds the purchase token
        // "token-<uid>" and the customer id "cus_<uid>" that the tests assert on.
        val uid = AccountUi.signedInUser()
        // The same token is stored in GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN below, which lets the
        // Google test compare the token it sends against that preference.
        backend.user(uid).add("premiumInformation", JsonObject().apply { addProperty("purchaseToken", "token-$uid") })
        TorleLioAppSharePref.SUB_STATUS = true
        // paymentMethod picks the path the tests rely on: "google" leads to
        // ManageSubscriptionFloatingActivity, and "stripe" leads to a createStripeCustomerPortal
        // request carrying this stripeCustomerId.
        TorleLioAppSharePref.SUB_STATUS_DATA = """{"isActive":true,"paymentMethod":"$paymentMethod","stripeCustomerId":"cus_$uid"}"""
        TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME = "monthly"
        TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN = "token-$uid"
        val account = ShellRun.launch<FragmentActivity>(Intent(app, NewMyAccountSettingActivity::class.java))
        // The account page is a list: the subscriber's details push the actions below the fold.
        ShellRun.nodes(account).first { it.config.contains(SemanticsActions.ScrollToIndex) }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        // Lets the scroll take effect, so the tap below finds the button that was out of view.
        ShellRun.frames()
        // Tapped by its visible text. The caller checks what the tap started, through the returned
        // activity's shadow.
        ShellRun.tap(account, app.getString(R.string.manage_subscription))
        return account
    }

    @Test
    fun aGoogleSubscriptionIsCancelledFromManageSubscriptionWithTheReason() {
        val account = subscriber("google")
        // nextStartedActivity removes the intent from the queue. It is kept to build the manage
        // activity and is then passed back to receiveResult as the request that produced the
        // result.
        val next = shadowOf(account).nextStartedActivity
        assertEquals(ManageSubscriptionFloatingActivity::class.java.name, next.component?.className)
        val manage = Robolectric.buildActivity(ManageSubscriptionFloatingActivity::class.java, next).setup().get()
        // The state is set directly on the activity before the section3 click that sends the
        // cancellation.
        manage.pendingState = 2
        manage.binding.section3.performClick()
        // Polls until the backend has recorded the cancel request.
        assertTrue(await { backend.requests("setGooglePurchaseCancel").isNotEmpty() })
        // The sent token must match the one that subscriber stored, which is "token-<uid>".
        assertEquals(TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN, backend.requests("setGooglePurchaseCancel").single().get("token").asString)
        assertTrue(await { AccountUi.allTexts().contains(app.getString(R.string.cancel_response_success_view_B)) })
        // Closing it returns the reason to the account page, which asks for the cancellation feedback.
        (ShadowDialog.getLatestDialog() as SuccessFailDialog).dismissButton!!.performClick()
        assertTrue(manage.isFinishing)
        // Hands the manage activity's result code and data to the account page, as if the manage
        // activity had returned, so the account page can react by showing the feedback dialog.
        shadowOf(account).receiveResult(next, shadowOf(manage).resultCode, shadowOf(manage).resultIntent)
        val feedback = ShadowDialog.getLatestDialog() as CancellationFeedbackDialog
        assertTrue(feedback.isShowing)
        // The helper text is compared with getText(...).toString(), so any styling in the resource
        // is ignored.
        assertEquals(app.getText(R.string.feedback_failed_social).toString(), feedback.binding.helperText.text.toString())
    }

    @Test
    fun aCancellationReasonIsTappedThenConfirmedAndAnEmptyOtherIsRefused() {
        val account = subscriber("google")
        val manage = Robolectric.buildActivity(ManageSubscriptionFloatingActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        // Selects a reason, presses the secondary button, then presses the positive button of the
        // confirmation AlertDialog. The idles let the dialog appear and its click be handled.
        fun chooseAndConfirm(reason: Int) {
            manage.findViewById<android.widget.RadioButton>(reason).performClick()
            manage.binding.secondaryButton.performClick()
            AccountUi.idle()
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            AccountUi.idle()
        }
        // "Other" is chosen with nothing typed into it, so the blank-field toast must appear and
        // no cancel request may be sent.
        chooseAndConfirm(R.id.radioOther)
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(app.getText(R.string.this_field_cannot_blank000).toString()))
        assertTrue(backend.requests("setGooglePurchaseCancel").isEmpty())
        // A fixed reason needs no text, so this choice leads to the cancel request.
        chooseAndConfirm(R.id.radioNotUsingTorleLio)
        assertTrue(await { backend.requests("setGooglePurchaseCancel").isNotEmpty() })
    }

    @Test
    fun aCardSubscriptionOpensTheCustomerPortal() {
        val account = subscriber("stripe")
        // For a "stripe" subscriber, the manage tap asks the backend for a portal for the stored
        // customer id.
        assertTrue(await { backend.requests("createStripeCustomerPortal").isNotEmpty() })
        val uid = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals("cus_$uid", backend.requests("createStripeCustomerPortal").single().get("customerId").asString)
        var next: Intent? = null
        // nextStartedActivity returns each intent only once, so the first non-null intent is
        // captured in next inside the polling condition.
        assertTrue(await { shadowOf(account).nextStartedActivity?.also { next = it } != null })
        assertEquals(PaymentWebViewActivity::class.java.name, next!!.component?.className)
        // The portal URL the backend returned is kept in preferences, and it ends with the
        // customer id that was sent.
        assertTrue(TorleLioAppSharePref.CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL.endsWith("portal/cus_$uid"))
    }

    @Test
    fun aReturningFreeUserIsOfferedTheIntroOfferOnMainWithItsCountdown() {
        // Marks the user as a returning user, not a new one.
        TorleLioAppSharePref.NEW_USER = false
        // The first showing starts the offer's window; while it is open, Main shows the offer with its countdown.
        val first = ShellRun.launch<FragmentActivity>(Intent(app, MainActivity::class.java))
        assertTrue(first.supportFragmentManager.findFragmentByTag("NofapLifetimePurchesDialog") != null)
        // The first launch stores when the offer's window opened, as a value greater than zero.
        assertTrue(TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER > 0L)
        // The second launch reads that stored start, so its dialog shows the time remaining.
        val main = ShellRun.launch<FragmentActivity>(Intent(app, MainActivity::class.java))
        val offer = main.supportFragmentManager.findFragmentByTag("NofapLifetimePurchesDialog")!!
        // Matches the label followed by " - " and a countdown whose minutes are 04 or 05, such as
        // "… - 04:59". The label is escaped so its characters are taken literally.
        val shown = Regex(Regex.escape(app.getString(R.string.discounted_first_premium_upgrade_from_you) + " - ") + "0[45]:[0-5][0-9]")
        assertTrue(await { ShellRun.texts(offer.requireView()).any { shown.matches(it) } })
    }

    @Test
    fun theFreeDaysEndIsAnnouncedByTheServiceCheckAndItsTapOpensThePremiumPage() {
        // Nothing in the app starts the free day: the test dates its start 19 hours back.
        app.injectAsAppCtx() // what App Startup does on a device
        // 19 × 3_600_000 = 68_400_000 ms before now.
        TorleLioAppSharePref.ONE_DAY_FREE_PREMIUM_START_TIME = System.currentTimeMillis() - 19 * 3_600_000L
        // doWork is called directly, so the check runs on this thread before the next line.
        TestWorkerBuilder.from(app, ServiveCheckerWorker::class.java, Executors.newSingleThreadExecutor()).build().doWork()
        val action = MyNotificationActionService.oneDayFreePremiumAction
        // Notifications for an action are posted under the id action.hashCode(), so the lookup
        // uses that id.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(action.hashCode())
        assertEquals(app.getString(R.string.premium_offer_ends_soon), shadowOf(posted).contentTitle.toString())
        // Sending the PendingIntent makes Robolectric record the service start that the tap would
        // cause.
        posted.contentIntent.send()
        val tap = shadowOf(app).nextStartedService
        // Runs the recorded start like the system would, with flags 0 and start id 1.
        Robolectric.buildService(MyNotificationActionService::class.java, tap).create().startCommand(0, 1)
        // Runs the work the service posted to the main looper, which includes starting the premium
        // page.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PremiumFlotingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
