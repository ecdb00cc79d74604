/*
 * Hosts the block/allow list screen in a ComposeView, passes itself to ScreenContent, and receives
 * the list callbacks. Each user action goes through a login check, a flow chosen by the
 * ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE string ("longSentences", "timeDelay", otherwise
 * partner), or both, before reaching the view model. invalidate turns one-shot state values into
 * toasts, reloads and alerts, and clears each one after handling it. A preference listener is
 * registered in onViewCreated and unregistered in onDestroyView, so the two must stay paired.
 */
package app.blocklist.search

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.firebase.auth.FirebaseUser

import org.syretec.torlelio.R
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

import accountability.dialogs.LongSentenceDialog

import app.blocker.model.AppsListItem
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import app.analytics.AnalyticsLogger
import app.auth.OpenPurpose
import app.blocker.config.ListCategory
import appcontext.AppContextProvider
import logging.AppLogger
import app.model.enums2.PartnerSentenceType
import app.theme2.AccentSwitcher
import app.toast.makeToast
import app.toast.makeToastFromRes
import purchase.PurchaseOpenPurpose
import purchase.PurchaseOpenSource
import splitties.bundle.putExtras

/**
 * Hosts the keyword/website/app block and allow list page in a ComposeView
 * and handles the list callbacks and the view model's state changes.
 */
class BlocklistWhitelistFragment : Fragment(),
    MavericksView,
    ListViewCallbacks {

    /**
     * fragmentViewModel ties this Mavericks view model to the fragment, and invalidate runs on
     * every state change it emits.
     */
    val viewModel: NewKeywordWebsiteAppListViewModel by fragmentViewModel()


    /**
     * Set to this fragment in onCreateView, so reading it before then throws.
     */
    lateinit var callbacks: ListViewCallbacks
    /**
     * Assigned in onViewCreated; if that never ran, the unregister in onDestroyView throws and the
     * catch there logs it.
     */
    lateinit var listenerPrefValueChange: PrefChangeListener


    /**
     * Opens the premium page with only the purchase purpose and no open-from source, unlike
     * openPremiumPurchase; any failure building or starting the intent is logged instead of
     * crashing.
     */
    override fun onDataLoaded() {
        try {
            val premiumIntent = Intent(
                context,
                PremiumFlotingActivity::class.java
            )
            premiumIntent.putExtras(PremiumFlotingActivity.FloatingActivityArgs) {
                mOpenPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE
            }

            startActivity(premiumIntent)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Undoes the registration made in onViewCreated so the listener does not keep the
            // fragment reachable after its view is gone.
            TorleLioAppSharePref.unregisterOnSharedPreferenceChangeListener(
                listenerPrefValueChange
            )
        } catch (ex: Exception) {
            AppLogger.logError(ex)
        }
    }


    /**
     * invalidate calls this after a successful add or delete to reload the current list.
     */
    override fun onRefresh() {
        viewModel.loadInitItems()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent(
            "BlockWhiteListPage", AnalyticsLogger.buildOpenParams(
                "NewKeywordWebsiteAppListMainFragment"
            )
        )
        // Runs on every view creation, before the listener is registered.
        viewModel.resetState()
        listenerPrefValueChange = PrefChangeListener(this)
        TorleLioAppSharePref.registerOnSharedPreferenceChangeListener(
            listenerPrefValueChange
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before composition starts so the composed content can call back into the
        // fragment.
        this.callbacks = this
        return ComposeView(requireContext()).apply {
            setContent {

                AccentSwitcher.renderAccentSwitcher(false, null) {
                    ScreenContent(this@BlocklistWhitelistFragment)()
                }
            }
        }
    }

    /**
     * Each handled value is cleared through the view model; otherwise the next state change would
     * show the same toast or alert again.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            // Loading flag, currently not used.
            val isLoading = state.networkMessageApproveRejectVerification is Loading ||
                    state.isItemNewAllBlockOrBlockWhiteDeleteSuccess is Loading ||
                    state.keywordWebsiteAppList is Loading

            val toastMessage = state.displayMessage
            // A null or empty message shows nothing and is not cleared.
            if (!toastMessage().isNullOrEmpty()) {
                toastMessage()?.let { message ->
                    makeToast(
                        context ?: AppContextProvider.get(), message, Toast.LENGTH_SHORT
                    ).show()
                }
                viewModel.clearToastMessage()
            }

            val reloadItems = state.isItemNewAllBlockOrBlockWhiteDeleteSuccess
            // Any Success with a non-null payload triggers a reload, including the Success(false)
            // written by ResetStateLambda, so clearReloadItems must run here to stop the reload
            // from repeating.
            if (reloadItems is Success && reloadItems() != null) {
                AppLogger.logDebug("loadInitItems==>>2")
                onRefresh()
                viewModel.clearReloadItems()
                // A pending action is cleared only when an item was selected.
                if (state.selectedAppListItemObj != null) {
                    viewModel.clearPendingAction()
                }
            }

            val dialogContent = state.networkMessageApproveRejectVerification
            // The pair's first and second values go to the alert as two strings, and a null
            // component becomes an empty string.
            if (dialogContent is Success) {
                if (dialogContent() != null) {
                    val pair = dialogContent()
                    DialogHelper.showAlert(
                        requireActivity(),
                        pair?.first ?: "",
                        pair?.second ?: ""
                    )
                    viewModel.clearDialogContent()
                }
            }
        }
    }


    /**
     * Shows the need-login toast, then opens sign-in with the login/sign-up purpose; unlike the
     * premium intents, it has no try/catch.
     */
    private fun showSignInFlow() {
        makeToastFromRes(
            R.string.alert_need_login_message, context ?: AppContextProvider.get(),
            Toast.LENGTH_SHORT
        ).show()
        val signIn = Intent(
            context,
            SignInSignUpGlobalActivity::class.java
        )
        signIn.putExtras(SignInSignUpGlobalActivity.OpenFromHolder) {
            mOpenFrom = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
        }
        startActivity(signIn)
    }


    /**
     * Same as onDataLoaded, but also records the switch page as the open source.
     */
    fun openPremiumPurchase() {
        try {
            val premiumIntent = Intent(
                context,
                PremiumFlotingActivity::class.java
            )
            premiumIntent.putExtras(PremiumFlotingActivity.FloatingActivityArgs) {
                mOpenPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE
                mOpenFrom = PurchaseOpenSource.OPEN_FROM_SWITCH_PAGE
            }
            startActivity(premiumIntent)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    fun showNonCancelableDialog() {
        // Because it is non-cancelable, back or an outside touch cannot dismiss it;
        // DispatchPendingAction receives the fragment for the dialog's result.
        val dialog: Dialog = LongSentenceDialog(requireActivity(), 9, DispatchPendingAction(this))
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showLongSentenceDialog(onConfirm: () -> Unit) {
        // Cancelable by default; onConfirm runs only through the dialog's callback, so dismissing
        // the dialog skips it.
        LongSentenceDialog(requireActivity(), 11) { onConfirm() }.show()
    }


    override fun onTypeChanged(pageIdentifiers: ListCategory) {
        AppLogger.logDebug(
            "pageIdentifiers==>>$pageIdentifiers"
        )
        // If clearing fails, the error is logged and the new category still loads.
        try {
            viewModel.clearPageState()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        viewModel.loadPage(pageIdentifiers)
    }

    fun navigateToLogin() {
        showSignInFlow()
    }


    /**
     * A user counts as signed in only when non-null with a non-empty uid; otherwise sign-in opens
     * and nothing is deleted.
     */
    fun checkLoginAndProceed() {

        val currentUser: FirebaseUser? = CommonUtils.getCurrentUser()
        if (currentUser != null && !currentUser.getUid().isNullOrEmpty()) {
            viewModel.deleteSelectedItem()
        } else {
            navigateToLogin()
        }
    }

    fun onItemDelete() {
        checkLoginAndProceed()
    }

    override fun onItemSelected(selectedItem: AppsListItem) {

        // Stored first so that applySelectedItem or request later act on this item.
        viewModel.setSelectedItem(selectedItem)

        // Any value other than the two strings, including an unset one, falls through to a partner
        // request; selection uses request code 1005, and adding uses 1004.
        val flowPreference = TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE
        if (flowPreference == "longSentences") {
            showLongSentenceDialog {
                viewModel.applySelectedItem()
            }
        } else if (flowPreference == "timeDelay") {
            makeToast(
                context ?: AppContextProvider.get(), getString(R.string.started_time_delay),
                Toast.LENGTH_SHORT
            ).show()
            viewModel.request(PartnerSentenceType.TIME_DELAY, 1005)
        } else {
            // partner
            viewModel.request(PartnerSentenceType.PARTNER_FRIEND, 1005)
        }
    }

    override fun onItemAdded(selectedItem: AppsListItem) {
        viewModel.setSelectedItem(selectedItem)

        // Order matters: in the sentence and delay modes, isDeleteAllowed wins over
        // isApprovalRequired, while in the partner mode approval is checked first. For example,
        // with both flags true, partner mode and ASK_ACCESS_CODE true, a 1004 request is sent and
        // no delete happens.
        withState(viewModel) { state ->
            if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences") {
                if (state.isDeleteAllowed) {
                    onItemDelete()
                } else if (state.isApprovalRequired) {
                    // After the sentence is confirmed, DialogShowLambda opens the non-cancelable
                    // dialog.
                    showLongSentenceDialog(DialogShowLambda(this))
                }
            } else if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "timeDelay") {
                if (state.isDeleteAllowed) {
                    onItemDelete()
                } else if (state.isApprovalRequired) {
                    viewModel.request(PartnerSentenceType.TIME_DELAY, 1004)
                }
            } else if (state.isApprovalRequired && TorleLioAppSharePref.ASK_ACCESS_CODE) {
                viewModel.request(PartnerSentenceType.PARTNER_FRIEND, 1004)
            } else if (state.isApprovalRequired && !TorleLioAppSharePref.ASK_ACCESS_CODE) {
                showNonCancelableDialog()
            } else if (state.isDeleteAllowed) {
                onItemDelete()
            } else {
                // With neither flag set, the action is only logged.
                AppLogger.logDebug("onBlockWhiteListItemDeleteClick==>>")
            }
        }
    }

    override fun onItemRemoved(selectedItem: AppsListItem) {
        viewModel.setSelectedItem(selectedItem)
        // The sentence dialog appears only in longSentences mode when approval is required; every
        // other case, including timeDelay, calls select directly.
        if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences" && withState(viewModel) { it.isApprovalRequired }) {
            showLongSentenceDialog { viewModel.applySelectedItem() }
        } else {
            viewModel.select()
        }
    }

    override fun showEmptyState() {
        AppLogger.logDebug("onAddButtonClick==>>")
        // Handles the add action: login is required first, block-list categories open their add
        // dialog directly, and allow-list categories also need ASK_ACCESS_CODE, or else they toast
        // the empty-partner message.
        withState(viewModel) { state ->
            val currentUser: FirebaseUser? = CommonUtils.getCurrentUser()
            if (currentUser != null && !currentUser.getUid().isNullOrEmpty()) {
                when (state.keywordWebsiteAppIdentifiers) {
                    ListCategory.BLOCK_LIST_KEYWORD -> {
                        // The nested withState hands the current state to the dialog object along
                        // with the fragment.
                        withState(viewModel, ShowAddKeywordDialog(this))
                    }

                    ListCategory.BLOCK_LIST_WEBSITE -> {
                        withState(viewModel, ShowWebsiteDialog(this))
                    }

                    ListCategory.BLOCK_LIST_APP -> {
                        withState(viewModel, ShowAppDialogState(this))
                    }

                    ListCategory.WHITE_LIST_KEYWORD -> {
                        // Allow-list keyword additions need an access code set up; otherwise only
                        // a toast appears.
                        if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
                            withState(viewModel, ShowAddKeywordDialog(this))
                        } else {
                            makeToastFromRes(
                                R.string.alert_empty_partner_id_msg, context ?: AppContextProvider.get(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    ListCategory.WHITE_LIST_WEBSITE -> {
                        if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
                            withState(viewModel, ShowWebsiteDialog(this))
                        } else {
                            makeToastFromRes(
                                R.string.alert_empty_partner_id_msg, context ?: AppContextProvider.get(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    ListCategory.WHITE_LIST_APP -> {
                        if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
                            withState(viewModel, ShowAppDialogState(this))
                        } else {
                            makeToastFromRes(
                                R.string.alert_empty_partner_id_msg, context ?: AppContextProvider.get(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    else -> {
                        // Other categories only log.
                        AppLogger.logDebug("onAddClick==>>")
                    }
                }
            } else {
                navigateToLogin()
            }
        }
    }


}
