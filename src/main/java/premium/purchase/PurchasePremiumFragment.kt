/*
 * Shows the premium purchase offer as a full-screen Compose dialog and starts a purchase from the
 * plan the user picks. A continue tap first makes sure a Firebase user exists. When none does, it
 * signs in anonymously through PurchaseTaskListener, which then calls purchasePlan. purchasePlan
 * logs the user into Purchases when a user id exists and buys the plan's package. When the bought
 * product differs from the stored subscription plan, it hands the result to the view model, which
 * may restart the app at the splash screen. The view model's loading flag is raised before each
 * async step and cleared in that step's callback.
 */
package premium.purchase

import app.billing.LoginAndPurchaseAction
import app.billing.LoginErrorHandler
import app.billing.LoginSuccessHandler
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import appcontext.AppContextProvider
import org.koin.android.ext.android.inject
import app.ixtenia.ObdeRenOfferUtils
import logging.AppLogger
import app.premium.introscreen.IntroPremiumScreen
import app.theme2.AccentSwitcher
import app.toast.makeToastFromRes
import com.airbnb.mvrx.MavericksView as DismissableDialog
import com.airbnb.mvrx.fragmentViewModel
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.models.StoreTransaction
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class PurchasePremiumFragment : DialogFragment(), DismissableDialog {

    /**
     * Scoped to this fragment; PurchaseTaskListener reads it to clear the loading flag once
     * sign-in completes.
     */
    val viewModel: IntroPremiumNewViewModel by fragmentViewModel()
    private val dialogHelper by inject<DialogHelper>()
    /**
     * Assigned in onViewCreated; the click lambdas read it only when invoked, which is after that
     * assignment.
     */
    lateinit var auth: FirebaseAuth


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog with no title bar, themed by the given style resource.
        setStyle(STYLE_NO_TITLE, 2131952344)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            AccentSwitcher.renderAccentSwitcher(false, null) {
                IntroPremiumScreen(
                    continueCall = { selectedIndex ->
                        AnalyticsLogger.logEvent(
                            "PurchasePremium",
                            AnalyticsLogger.buildClickParams(
                                "NofapLifetimePurchesDialog",
                                "tryforfree"
                            )
                        )

                        if (auth.currentUser == null) {
                            // Loading stays on until PurchaseTaskListener clears it. The listener
                            // is bound to the activity, so the Task API drops it once the activity
                            // stops.
                            viewModel.setLoading(true)
                            auth.signInAnonymously()
                                .addOnCompleteListener(requireActivity(), PurchaseTaskListener(this@PurchasePremiumFragment, selectedIndex))
                        } else {
                            AppLogger.log("sign in user exist")
                            // A null selection does nothing on this path.
                            selectedIndex?.let { purchasePlan(it) }
                        }



                    },
                    closeCall = {
                        AnalyticsLogger.logEvent(
                            "PurchasePremium",
                            AnalyticsLogger.buildClickParams(
                                "NofapLifetimePurchesDialog",
                                "skip"
                            )
                        )

                        dismiss()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        auth = FirebaseAuth.getInstance()
        AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildOpenParams("NofapLifetimePurchesDialog"))
        // The offer alarm is scheduled only while the stored offer start timer is still 0.
        if (TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER == 0L) {
            ObdeRenOfferUtils.scheduleOfferAlarm()
        }


        val onBackPressedCallback = BackPressCallback(true)

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // back presses are no longer swallowed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    // Consumes back presses without doing anything, so back does not close the dialog.
    class BackPressCallback(snackBarShowing: Boolean): OnBackPressedCallback(snackBarShowing){
        override fun handleOnBackPressed() {
        }

    }
    /**
     * Mavericks calls this on view-model state changes; nothing is redrawn here.
     */
    override fun invalidate() {}

    /**
     * Reached both from the signed-in path and from PurchaseTaskListener after an anonymous
     * sign-in succeeds.
     */
    fun purchasePlan(planItem: NewPurchasePremiumPlanDataItem) {
        AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildClickParams("NofapLifetimePurchesDialog", "try_for_free_button"))
        viewModel.setLoading(true)

        activity?.let { activity ->
            val userId = CommonUtils.currentUser?.uid ?: ""
            // The plan item must carry a package; a null one throws here.
            val planPackage = planItem.planPackage!!
            val purchaseAction = LoginAndPurchaseAction(
                activity = activity,
                packageToPurchase = planPackage,
                callback = fun(transaction: StoreTransaction?) {
                    // Runs for both success and failure, so loading is always cleared once the
                    // purchase flow reports back.
                    viewModel.setLoading(false)
                    // Example: a null transaction gives "none". With no saved status the stored id
                    // is "", so the branch runs, handlePurchase receives null and the cancel toast
                    // shows.
                    val currentPlanId =
                        transaction?.skus?.get(0) ?: "none"
                    // When the bought product already matches the saved subscription plan, nothing
                    // further happens.
                    if (!currentPlanId.equals(
                            CommonUtils.fromJson(
                                SubscriptionStatusData::class.java,
                                TorleLioAppSharePref.SUB_STATUS_DATA
                            )?.planId ?: ""
                        )
                    ) {
                        viewModel.handlePurchase(transaction, planItem) {
                            // CLEAR_TASK with NEW_TASK drops the current back stack, so the splash
                            // screen starts in a fresh task.
                            val intent = Intent(this@PurchasePremiumFragment.activity, SplashScreenActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                        // A null transaction is handled as a cancelled purchase start: it is
                        // logged per plan time type and a toast is shown.
                        if (transaction == null) {
                            AnalyticsLogger.logPageClick(
                                "PurchasePremium",
                                "NewPurchasePremiumFragment",
                                "purchase_init_cancel_${planItem.planTimeType?.name?.lowercase()}"
                            )
                            makeToastFromRes(2131888346, context ?: AppContextProvider.getAppContext(), 0)
                                .show()
                        }
                    }
                }

            )
            // Without a user id the action runs at once with null and Purchases is not logged in.
            // Otherwise Purchases logs in with that id first, and both the error and success
            // handlers wrap the same action.
            if (userId.isEmpty()) {
                purchaseAction(null)
            } else {
                Purchases.sharedInstance.logInWith(
                    userId,
                    LoginErrorHandler(purchaseAction),
                    LoginSuccessHandler(purchaseAction)
                )
            }
        }
    }

    /**
     * Only defers to the superclass.
     */
    override fun onPause() {
        super.onPause()
    }


    companion object
}
