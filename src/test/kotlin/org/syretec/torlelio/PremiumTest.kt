/*
 * Tests the premium purchase page as it is reached from other screens: a bare host activity calls
 * openPremiumPurchase, and the intent it started is built into PremiumFlotingActivity, whose
 * fragment is found by its tag. The store is not reachable here, so the RevenueCat offerings are
 * built by hand and handed to PremiumPlanBuilder. A purchase result is simulated by calling
 * onPurchaseResult with a constructed StoreTransaction. The outcome is checked through the
 * backend's recorded pushPaymentData requests and through SUB_STATUS after
 * SubscriptionManager.checkPremiumStatus.
 */
package org.syretec.torlelio

import androidx.fragment.app.FragmentActivity
import app.navigation.openPremiumPurchase
import app.subscription.SubscriptionManager
import backend.BackendServer
import com.airbnb.mvrx.withState
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.TestStoreProduct
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast
import org.syretec.torlelio.AccountUi.allTexts
import org.syretec.torlelio.AccountUi.await
import org.syretec.torlelio.AccountUi.idle
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.PremiumPlanBuilder
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import purchase.ProductId
import purchase.PurchaseOpenSource

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * Replaced in each startHost call and stopped in stopHost.
     */
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        freshPrefs()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    /** The premium page as other screens open it (Navigation.openPremiumPurchase). */
    private fun openPremium(): NewPurchasePremiumPageFragment {
        // An empty FragmentActivity only serves as the caller of openPremiumPurchase.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        openPremiumPurchase(host, PurchaseOpenSource.OTHER, false)
        // The page is built from the intent the host started, with its extras intact.
        val activity = Robolectric.buildActivity(PremiumFlotingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Lets the activity add its fragment before it is looked up by tag.
        idle()
        return activity.supportFragmentManager.findFragmentByTag("NewPurchasePremiumFragment") as NewPurchasePremiumPageFragment
    }

    /**
     * Prices are in micros: 9_990_000 becomes "$9.99". The product id is "torlelio_<id>", and the
     * period is an ISO 8601 string such as "P1M", or null for the lifetime package.
     */
    private fun pkg(id: String, type: PackageType, price: Long, period: String?) = Package(
        id, type,
        TestStoreProduct("torlelio_$id", id, id, "", Price("$" + price / 1_000_000.0, price, "USD"),
            period?.let { Period.create(it) }, null, null),
        "default"
    )

    /** What the store would offer; the store can't be had here, so the test hands the offerings to the page. */
    private fun offerings(): Offerings {
        val packages = listOf(
            pkg("monthly", PackageType.MONTHLY, 9_990_000, "P1M"),
            pkg("annual", PackageType.ANNUAL, 59_990_000, "P1Y"),
            pkg("lifetime", PackageType.LIFETIME, 99_990_000, null),
        )
        // One package list is offered as "default", which is also the current offering, and again
        // as "base".
        val default = Offering("default", "", emptyMap(), packages)
        return Offerings(default, mapOf("default" to default, "base" to Offering("base", "", emptyMap(), packages)))
    }

    /**
     * Reads the view model's current state. Before the plans load, invoke() gives null, and
     * orEmpty turns that into an empty list, so polling can call it safely.
     */
    private fun plans(model: NewPurchasePremiumPageViewModel) =
        withState(model) { it.purchaseDisplayPremiumPlanDataList.invoke().orEmpty() }

    /**
     * A purchased subscription for the plan's product id, with purchase token "token-1". The
     * upload test expects that token in pushPaymentData.
     */
    private fun transaction(item: NewPurchasePremiumPlanDataItem) = StoreTransaction(
        "GPA.1234-5678", listOf(item.planPackage!!.product.id), ProductType.SUBS,
        System.currentTimeMillis(), "token-1", PurchaseState.PURCHASED, true, null, JSONObject(), null as com.revenuecat.purchases.PresentedOfferingContext?, null,
        PurchaseType.GOOGLE_PURCHASE, null, null, null
    )

    @Test
    fun premiumPageListsThePlansAndAPaidPurchaseSyncsWithTheBackend() {
        val uid = AccountUi.signedInUser()
        val fragment = openPremium()
        val model = fragment.viewModel
        // The builder is called as a function with the offerings, and it fills the view model's
        // plan list.
        PremiumPlanBuilder(NewPurchasePremiumPageFragment.NewPurchasePremiumPageFragmentArg(true), model)(offerings())
        // Three packages were offered, so three plans are expected.
        assertTrue(await { plans(model).size == 3 })
        // the annual plan leads
        assertEquals(listOf(ProductId.ANNUAL, ProductId.MONTHLY, ProductId.LIFETIME), plans(model).map { it.planTimeType })
        // the page's purchase button (the plan cards above it are composed as the list is scrolled)
        assertTrue(await { app.getString(R.string.get_lifetime_premium) in allTexts() })

        // The store answered with a paid transaction: the page uploads it and the premium check then finds it.
        val monthly = plans(model).first { it.planTimeType == ProductId.MONTHLY }
        // Reports the constructed transaction to the model as if the store had answered the
        // monthly purchase.
        model.onPurchaseResult(transaction(monthly), NewPurchasePremiumPageFragment.NewPurchasePremiumPageFragmentArg(true), monthly)
        assertTrue(await { backend.requests("pushPaymentData").isNotEmpty() })
        // single() also requires that exactly one upload was sent.
        val sent = backend.requests("pushPaymentData").single()
        assertEquals(uid, sent.get("uid").asString)
        assertEquals("google", sent.get("paymentMethod").asString)
        assertEquals("token-1", sent.get("purchaseToken").asString)
        // The callback does nothing, so the result is read from SUB_STATUS instead.
        SubscriptionManager().checkPremiumStatus {}
        assertTrue(await { TorleLioAppSharePref.SUB_STATUS })
    }

    @Test
    fun buyingWithoutAStoreEndsUnpaid() {
        AccountUi.signedInUser()
        val fragment = openPremium()
        val model = fragment.viewModel
        PremiumPlanBuilder(NewPurchasePremiumPageFragment.NewPurchasePremiumPageFragmentArg(true), model)(offerings())
        assertTrue(await { plans(model).isNotEmpty() })
        // Selecting a plan here goes through the real purchase path, which has no store to talk
        // to.
        fragment.onPlanSelected(plans(model).first { it.planTimeType == ProductId.MONTHLY })
        assertTrue(await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.payment_unsuccessful) })
        assertTrue(backend.requests("pushPaymentData").isEmpty())
        SubscriptionManager().checkPremiumStatus {}
        // Gives the status check time to finish before SUB_STATUS is read.
        idle(1000)
        assertFalse(TorleLioAppSharePref.SUB_STATUS)
    }
}
