/*
 * Shows the premium purchase page in a Compose view and routes a chosen plan to sign-in, a
 * chat-username step, a lifetime confirmation or a purchase. On view creation it loads RevenueCat
 * offerings into the view model through PremiumPlanBuilder, picks Google as the payment method and
 * then sets up currency eligibility and payout duration. `invalidate` reacts to each Mavericks
 * state emission with toasts, dialogs, a restart at the splash screen or a deferred plan
 * selection. The sign-in launcher must be registered in `onAttach` and `bindings` set in
 * `onCreateView` before `onViewCreated` uses them.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import app.analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import appcontext.AppContextProvider
import app.billing.LoginAndPurchaseAction
import app.billing.LoginErrorHandler
import app.billing.LoginSuccessHandler
import app.billing.OfferingsErrorHandler
import app.billing.OfferingsSuccessHandler
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.models.StoreTransaction
import app.ui.binding.ComposeBindingBase
import accountability.dialogs.EnterChatUsernameDialog
import accountability.dialogs.NotFreeDisclaimerDialog
import accountability.dialogs.YoutubePlaylistVideosDialog
import dialogstyle.DialogStyler
import java.util.Locale
import kotlinx.parcelize.Parcelize
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.PaymentWebViewActivity
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.model.TorleLioUserDataObj
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.purchase.ActivityResultHandler
import app.purchase.ChatUsernameDismissListener
import app.purchase.PremiumPageScaffold
import app.purchase.PremiumPurchaseCallbacks
import app.purchase.PurchasePlanClickHandler
import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import purchase.PaymentProvider
import purchase.ProductId
import purchase.PurchaseOpenPurpose
import purchase.PurchaseOpenSource
import app.auth.OpenPurpose
import splitties.bundle.putExtras
import app.blocker.prompts.AcceptClickListener
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DeclineClickListener
import app.blocker.prompts.NegativeButtonColorListener
import app.toast.makeToastFromRes
import app.toast.makeToast

/**
 * As a MavericksView it gets `invalidate` on view-model state changes, and as
 * PremiumPurchaseCallbacks it supplies the page actions that the Compose scaffold reaches through
 * `fragmentRef`.
 */
class NewPurchasePremiumPageFragment : Fragment(), MavericksView,
    PremiumPurchaseCallbacks {

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var bindings: ComposeBindingBase
    internal val viewModel: NewPurchasePremiumPageViewModel by fragmentViewModel()
    /**
     * Read from the fragment arguments; its two var fields are changed in place by this fragment,
     * so later reads see those changes rather than the passed values.
     */
    private val initData: NewPurchasePremiumPageFragmentArg by args()
    /**
     * Null until onCreateView runs; it is the reference handed to the Compose scaffold.
     */
    private var fragmentRef: NewPurchasePremiumPageFragment? = null
    /**
     * Registered in onAttach because AndroidX requires result launchers to be registered before
     * the fragment is started; showLoginSignIn relies on it.
     */
    private lateinit var signInActivityLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sign-in results come back to ActivityResultHandler, which gets this fragment.
        signInActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = ComposeBindingBase.inflate(
            inflater,
            container, false
        )
        fragmentRef = this
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Whether the page was opened as a dialog is copied into view-model state before anything
        // else reads it.
        viewModel.setEnabledFlagState(initData.mIsOpenAsDialog)
        AppLogger.debug("==>dwu1 enter")
        // A currency setup failure is only reported, so offerings and the rest of the page still
        // load.
        try {
            viewModel.initCurrency()
        } catch (e: Exception) {
            AppLogger.notifyError(e)
        }
        val plansHandler = PremiumPlanBuilder(initData, viewModel)
        // Offerings arrive asynchronously; the error and success handlers both wrap the same
        // PremiumPlanBuilder, which holds the arguments and the view model.
        Purchases.sharedInstance.getOfferingsWith(
            OfferingsErrorHandler(plansHandler),
            OfferingsSuccessHandler(plansHandler)
        )
        // This overwrites whatever payment method the arguments carried, and must come before
        // updateCurrencyEligibility, which is passed this value.
        initData.mSelectedPaymentMethod = PaymentProvider.GOOGLE
        viewModel.updateCurrencyEligibility(
            initData.mSelectedPaymentMethod,
            initData.mShowOnlySelectedPlanIdentifier
        )
        viewModel.setPayoutDuration(initData)
        bindings.composeView.setContent {
            PremiumPageScaffold(
                fragmentRef = fragmentRef
            )
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    override fun onClose() {
        activity?.onBackPressed()
    }

    /**
     * Runs on every state emission, so each branch acts on the current state and then clears a
     * flag or calls the view model before a later emission arrives.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.planOpenState != null && initData.mIsNeedToPerformAction) {
                onPlanSelected(state.planOpenState)
                initData.mIsNeedToPerformAction = false
            }
            val signStatus = state.externalUserIdSignStatus
            if (signStatus is Success) {
                val text = signStatus()
                // Any non-empty message other than the security-error string is shown as a toast;
                // an empty or null message shows nothing and clears nothing.
                if (!text.isNullOrEmpty() && text != getString(R.string.secuity_service_error)) {
                    makeToast(
                        context ?: AppContextProvider.getAppContext(),
                        text,
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.clearPurchaseDataState()
                }
            }
            // The security-error message instead restarts the app at the splash screen.
            if (signStatus is Success && signStatus() == getString(R.string.secuity_service_error)) {
                startActivity(
                    Intent(
                        activity,
                        SplashScreenActivity::class.java
                    ).apply {
                        // NEW_TASK with CLEAR_TASK empties the task, so the splash screen becomes
                        // its only activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                viewModel.clearPurchaseDataState()
            }
            if (state.chatUserNamePaymentDeffferedStatus is Success) {
                viewModel.setPaymentStatusState()
                // The dismiss listener gets this fragment so it can carry on after the username is
                // entered or skipped.
                EnterChatUsernameDialog(
                    requireContext()
                ).also { dialog ->
                    dialog.setOnDismissListener(ChatUsernameDismissListener(this))
                }.show()
            }
            val postStatus = state.postStatusForAnalytics
            if (postStatus is Success) {
                val errorData = postStatus()
                // A null error payload does nothing; a non-null one resets the payment option
                // state even when it has no message to show.
                if (errorData != null) {
                    val message = errorData.showErrorMessage
                    if (message != null) {
                        makeToast(
                            context ?: AppContextProvider.getAppContext(),
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    viewModel.setPaymentOptionState()
                }
            }
        }
    }

    /** The page's question button: the guideline videos answer it. */
    override fun onPurchaseClicked() {
        onShowVideosClicked()
    }

    /** The purchase button of a premium user updates the premium they have. */
    override fun onRetry() {
        onOpenPremiumUpdate()
    }

    override fun onShowVideosClicked() {
        // Playlist videos are shown only when the device language is exactly "en" and the playlist
        // has items; otherwise, including while it has not loaded, the not-free disclaimer is
        // shown.
        withState(viewModel) { state ->
            val isEnglish = Locale.getDefault().language == "en"
            if (isEnglish && !state.playlistVideos().isNullOrEmpty()) {
                YoutubePlaylistVideosDialog(requireContext(), state.playlistVideos()!!.toMutableList()).show()
            } else {
                NotFreeDisclaimerDialog(requireContext()).show()
            }
        }
    }

    /**
     * Goes through the registered launcher, so the result reaches ActivityResultHandler, unlike
     * onOpenPremiumUpdate, which starts sign-in without a result.
     */
    private fun showLoginSignIn() {
        signInActivityLauncher.launch(
            Intent(requireContext(), SignInSignUpGlobalActivity::class.java).apply {
                putExtras(SignInSignUpGlobalActivity.ExtrasSpec) {
                    openPurpose = OpenPurpose.OPEN_PURPOSE_PREMIUM_PURCHASE
                }
            }
        )
    }

    override fun onOpenPremiumUpdate() {
        AnalyticsLogger.logEvent(
            "PurchasePremium", AnalyticsLogger.buildClickParams(
                "NewPurchasePremiumFragment",
                "access_premium_update_premium"
            )
        )
        // With no signed-in user a toast is shown and the login/sign-up screen opens instead of
        // any update flow.
        if (CommonUtils.getCurrentUser() == null) {
            val text = R.string.show_toast_for_max_video_count_easy_premiumxr_gallery
            makeToastFromRes(
                text,
                context ?: AppContextProvider.getAppContext(),
                Toast.LENGTH_SHORT
            ).show()
            startActivity(
                Intent(
                    activity,
                    SignInSignUpGlobalActivity::class.java
                ).apply {
                    putExtras(SignInSignUpGlobalActivity.ExtrasSpec) {
                        openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    }
                })
        } else {
            // The stored user JSON decides the update path; only a payment method of exactly
            // "google" opens the floating Google update page, while any other value or unparsable
            // data opens the web payment screen.
            val userDataObjStr =
                TorleLioAppSharePref
                    .GET_ANDROID_USER_API_DATA
            val userData =
                CommonUtils.fromJson(
                    TorleLioUserDataObj::class.java,
                    userDataObjStr
                )
            if (userData?.premiumInformation?.paymentMethod == "google")
                startActivity(
                    Intent(
                        activity,
                        PremiumFlotingActivity::class.java
                    ).apply {
                        putExtras(PremiumFlotingActivity.FloatingActivityArgs) {
                            mOpenPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_UPDATE_GOOGLE
                        }
                    })
            else
                PaymentWebViewActivity.Launcher.launch(
                    requireActivity(), requireContext(),
                    3, 1000,
                    true,
                    false
                )
        }
    }

    /**
     * The checks run in order and the first match wins; a null item does nothing. With Stripe and
     * no user, the email is null, so the first branch sends the user to sign in. With Google and a
     * signed-in user, a monthly plan skips the first three branches and goes to launchPurchase.
     */
    override fun onPlanSelected(item: NewPurchasePremiumPlanDataItem?) {
        if (item != null && CommonUtils.getCurrentUser()?.email.isNullOrEmpty() &&
            initData.mSelectedPaymentMethod == PaymentProvider.STRIPE
        ) {
            showLoginSignIn()
        } else if (item != null && CommonUtils.getCurrentUser() == null) {
            showLoginSignIn()
        } else if (item != null && CommonUtils.getCurrentUser()?.displayName
                .isNullOrEmpty() && TorleLioAppSharePref.CHAT_USERNAME.isEmpty()
            && initData.mSelectedPaymentMethod == PaymentProvider.STRIPE
        ) {
            viewModel.setChatUserNameForPayment()
        } else if (item != null && CommonUtils.getCurrentUser() != null) {
            if (item.planTimeType == ProductId.LIFETIME) {
                // Lifetime plans need an explicit confirmation before the purchase starts
                val onConfirm = PurchasePlanClickHandler(this, item)
                // The dialog cannot be cancelled, so only its two buttons close it, and both
                // buttons share one PurchasePlanClickHandler for this item.
                val builder = AlertDialog.Builder(requireContext())
                DialogStyler.setTitle(builder, R.string.lifetime_description)
                DialogStyler.setMessage(builder, R.string.lifetime_disclaimer)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    R.string.accept_dialog,
                    AcceptClickListener(onConfirm)
                )
                builder.setNegativeButton(android.R.string.cancel, DeclineClickListener(onConfirm))
                // The button colour is set in the show listener because an AlertDialog's buttons
                // exist only once it is shown.
                builder.create()
                    .also { dialog ->
                        dialog.setOnShowListener(NegativeButtonColorListener(dialog))
                    }
                    .show()
            } else {
                launchPurchase(this, item)
            }
        }
    }

    /**
     * Callable as a state callback; it forwards the state's planOpenState to onPlanSelected
     * without the one-time flag that invalidate checks.
     */
    class SelectedPlanStateHandler(private val fragment: NewPurchasePremiumPageFragment) :
        (PurchasePremiumState) -> Unit {
        override fun invoke(state: PurchasePremiumState) {
            fragment.onPlanSelected(state.planOpenState)
        }
    }

    /**
     * Parcelable so it can travel in the fragment arguments; mIsNeedToPerformAction and
     * mSelectedPaymentMethod are vars because the fragment changes them.
     */
    @Parcelize
    data class NewPurchasePremiumPageFragmentArg(
        val mIsOpenAsDialog: Boolean = false,
        var mIsNeedToPerformAction: Boolean = false,
        val mOpenPurposeType: PurchaseOpenPurpose = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE,
        val mSelectedSubPlan: ProductId = ProductId.LIFETIME,
        var mSelectedPaymentMethod: PaymentProvider = PaymentProvider.GOOGLE,
        val mOpenFrom: PurchaseOpenSource = PurchaseOpenSource.OTHER,
        val mShowOnlySelectedPlanIdentifier: String = "",
        val mIsPremiumActive: Boolean = false
    ) : Parcelable

    companion object {
        // Logs the signed-in user in to RevenueCat (when there is one) and then starts the purchase.
        fun launchPurchase(
            fragment: NewPurchasePremiumPageFragment,
            selectedPlanItem: NewPurchasePremiumPlanDataItem
        ) {
            // Payment state is reset before the purchase starts, so a stale status from an earlier
            // attempt is not shown.
            fragment.viewModel.setDefaultPaymentState()
            val userId = CommonUtils.getCurrentUser()?.uid ?: ""
            val activity = fragment.requireActivity()
            // The plan item must carry a package; a null one throws here before any purchase
            // starts.
            val planPackage = selectedPlanItem.planPackage!!
            // Runs with the store transaction, or null when none completes. The first product id,
            // or "none", is compared with the stored subscription planId, or "". If they match,
            // nothing beyond the payment-details state follows. For example, a null transaction
            // gives "none" against "", so the result is passed on, "purchase_init_cancel_lifetime"
            // is logged for a lifetime plan ("…_null" when the type is null) and a failure toast
            // is shown.
            val onResult: (StoreTransaction?) -> Unit = { transaction ->
                fragment.viewModel.setPaymentDetailsState()
                val purchasedId = transaction?.productIds?.firstOrNull() ?: "none"
                val currentPlanId = CommonUtils.fromJson(
                    SubscriptionStatusData::class.java,
                    TorleLioAppSharePref.SUB_STATUS_DATA
                )?.planId ?: ""
                if (purchasedId != currentPlanId) {
                    fragment.viewModel.onPurchaseResult(
                        transaction, fragment.initData, selectedPlanItem
                    )
                    if (transaction == null) {
                        val eventName =
                            "purchase_init_cancel_${selectedPlanItem.planTimeType?.name?.lowercase()}"
                        AnalyticsLogger.logPageClick(
                            "PurchasePremium",
                            "NewPurchasePremiumFragment",
                            eventName
                        )
                        val cont = fragment.context ?: AppContextProvider.getAppContext()
                        val message = R.string.payment_unsuccessful
                        makeToastFromRes(message, cont, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            val purchaseAction = LoginAndPurchaseAction(activity, planPackage, onResult)
            // With no signed-in user the purchase runs without a RevenueCat login; otherwise the
            // login's error and success handlers both receive the same purchase action.
            if (userId.isEmpty()) {
                purchaseAction.invoke(null)
            } else {
                Purchases.sharedInstance.logInWith(
                    userId,
                    LoginErrorHandler(purchaseAction),
                    LoginSuccessHandler(purchaseAction)
                )
            }
        }
    }
}
