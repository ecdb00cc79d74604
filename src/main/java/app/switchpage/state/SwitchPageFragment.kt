/*
 * Renders the switch page as a Compose view and sends every card click, toggle and long click
 * through a chain of checks before the card reaches the Mavericks view model. Listener callbacks
 * log analytics and call trackCardView. trackCardView checks sign-in and subscription state, then
 * picks a flow from the stored flow preference. Each flow passes through guardWithAppLock and
 * guardWithDisclaimer, then through showCardAfterChecks, and ends in handleCardClick or
 * viewModel.onSwitchToggled. Every step re-reads shared TorleLioAppSharePref flags (SUB_STATUS,
 * SUB_STATUS_LITE, ASK_ACCESS_CODE, BIND_ADMIN, the flow preference). A preference listener
 * created in onViewCreated is attached only between onResume and onPause.
 */
package app.switchpage.state

import accountability.dialogs.AddWidgetGuideDialog
import accountability.dialogs.GoogleMeetCalendarGuideDialog
import accountability.dialogs.LongSentenceDialog
import accountability.dialogs.SupportedAppsDialogFragment
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import accessibility.MyAccessibilityServiceUtils
import app.analytics.AnalyticsLogger
import app.auth.OpenPurpose
import androidx.activity.result.ActivityResultLauncher
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import appcontext.AppContextProvider
import setdefault.SetDefaultBrowserFragment
import logging.AppLogger
import app.model.enums.FeatureKind
import app.model.enums2.CardType.*
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.navigation.openFeatureDetails
import app.navigation.openPremiumPurchase
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ActivityResultStarter
import splitties.bundle.with
import app.theme2.AccentSwitcher
import app.tips.BuddyType
import app.toast.makeToast
import app.toast.makeToastFromRes
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseUser
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.PatternLockActivity
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.syretec.torlelio.widgets.SolmeDexAppWidget
import purchase.PurchaseOpenSource

/**
 * Serves as the SwitchPageListener for its own page. Each callback either changes the view model's
 * selected model or starts the check chain.
 */
class SwitchPageFragment : Fragment(), MavericksView, SwitchPageListener {
    internal val viewModel: SwitchPageViewModel by fragmentViewModel()

    companion object {
        // Picks the dialog type from the card kind: in-app browser 1, VPN 2, daily report 3,
        // accountability partner 4, anything else 0. A VPN card therefore opens type 2. The
        // dialog's callback re-enters showCardAfterChecks for the same model.
        fun showPageOptionsDialog(model: SwitchPageDataModel, fragment: SwitchPageFragment) {
            val dialog = LongSentenceDialog(
                fragment.requireActivity(),
                if (model.viewType == SWITCH_IN_APP_BROWSER_BLOCKING) {
                    1
                } else if (model.viewType == SWITCH_VPN_CARD) {
                    2
                } else if (model.viewType == SWITCH_DAILY_REPORT_CARD) {
                    3
                } else if (model.viewType == SWITCH_ACCOUNTABILITY_PARTNER_CARD) {
                    4
                } else {
                    0
                },
                ReloadSwitchPageDataLambda(model, fragment),
            )
            dialog.show()
        }

        // All events go under the "SwitchPage" name with click params that name this fragment.
        // Only the event name changes between calls.
        fun logSwitchEvent(eventName: String) {
            AnalyticsLogger.logEvent(
                "SwitchPage",
                AnalyticsLogger.buildClickParams("SwitchPageFragment", eventName),
            )
        }

        /** True when the card is switched on without a detail page, or is the redirect URL card. */
        fun isDetailPageSkipped(model: SwitchPageDataModel): Boolean =
            model.isSwitchOn == true && model.hasDetailPage == false ||
                model.viewType == REDIRECT_URL_CARD

        /** Dispatches card-type-specific navigation after premium / access-code checks pass. */
        fun handleCardClick(
            model: SwitchPageDataModel,
            fragment: SwitchPageFragment,
        ) {
            // An app-lock card launches the lock screen with purpose 3. The in-app browser card
            // opens its feature page with no result launcher and without finishing the activity.
            // The five detail cards only become the selected model. Every remaining type is
            // toggled through the view model with a null second argument.
            when (model.viewType) {
                SWITCH_APP_LOCK_CARD ->
                    fragment.launchAppLock(openFor = 3)
                SWITCH_IN_APP_BROWSER_BLOCKING ->
                    openFeatureDetails(
                        context = fragment.requireActivity(),
                        torleLioLandingPageItemModel =
                            TorleLioLandingPageFeatureItemModel(
                                featureKind = FeatureKind.IN_APP_BROWSER_BLOCKING,
                                featureName = fragment.getString(2131887259),
                            ),
                        featureDetailsLauncher = null,
                        toFinish = false,
                    )
                SWITCH_VPN_CARD,
                SWITCH_DAILY_REPORT_CARD,
                SWITCH_ACCOUNTABILITY_PARTNER_CARD,
                CUSTOM_MESSAGE_ON_BW_CARD,
                REDIRECT_URL_CARD,
                ->
                    fragment.viewModel.updateSelectedModel(model)
                SWITCH_PREVENT_UNINSTALL_CARD ->
                    fragment.viewModel.onSwitchToggled(model, null)
                else ->
                    fragment.viewModel.onSwitchToggled(model, null)
            }
        }
    }

    /** Runs when the default-browser screen is left. */
    fun interface DisclaimerCallback {
        fun invoke()
    }

    /** Opens the page options dialog for [model] (see the companion's showPageOptionsDialog). */
    fun showPageOptionsDialog(model: SwitchPageDataModel) {
        showPageOptionsDialog(model, this)
    }

    /**
     * Assigned in onViewCreated and used in onResume and onPause. Fragment lifecycle order puts
     * view creation before those calls, so the lateinit is set by the time it is read.
     */
    private lateinit var listenerPrefValueChange: SettingsChangeListener
    private var currentFragment: SwitchPageFragment? = null

    /**
     * Launches PatternLockActivity. The lock screen's result comes back to ActivityResultHandler.
     */
    private lateinit var appLockActivityLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        registerForActivityResult(ActivityResultStarter(), ActivityResultHandler(this))
        // The Activity Result API requires registration before the fragment reaches STARTED, so it
        // happens in onAttach. launchAppLock depends on this field being set.
        appLockActivityLauncher =
            registerForActivityResult(ActivityResultStarter(), ActivityResultHandler(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        currentFragment = this
        // The whole page is Compose content wrapped in the accent switcher. ComposeContentLambda
        // receives this fragment so the content can reach it.
        return ComposeView(requireContext()).apply {
            setContent {
                AccentSwitcher.renderAccentSwitcher(false, null) {
                    ComposeContentLambda(this@SwitchPageFragment)()
                }
            }
        }
    }

    /** Runs the card flow behind the disclaimer check, all behind the app-lock check. */
    private class GuardedCardFlowLambda(
        private val model: SwitchPageDataModel,
        private val fragment: SwitchPageFragment,
    ) : kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * For an app-lock card, guardWithAppLock launches the lock screen, and the disclaimer and
         * card steps do not run from here. For every other card, both guards run in order.
         */
        override fun invoke(): kotlin.Unit {
            fragment.guardWithAppLock(model) {
                fragment.guardWithDisclaimer(model) {
                    fragment.showCardAfterChecks(model)
                }
            }
            return Unit
        }
    }

    /** Runs the card flow behind the disclaimer check. */
    private class DisclaimerCardFlowLambda(
        private val model: SwitchPageDataModel,
        private val fragment: SwitchPageFragment,
    ) : kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Skips the app-lock step, so an app-lock card goes straight to the disclaimer guard,
         * which passes it through unchanged.
         */
        override fun invoke(): kotlin.Unit {
            fragment.guardWithDisclaimer(model) {
                fragment.showCardAfterChecks(model)
            }
            return Unit
        }
    }

    /** Calls [onSuccess] when the default-browser screen finishes. */
    private class BackCallbackLambda(
        private val onSuccess: () -> Unit,
    ) : () -> Unit {
        /**
         * Set as SetDefaultBrowserFragment.onFinished. The deferred card flow resumes only when
         * that fragment invokes it.
         */
        override fun invoke(): kotlin.Unit {
            onSuccess()
            return Unit
        }
    }

    /** Item-clicked callback of the page options dialog. */
    private class ReloadSwitchPageDataLambda(
        private val model: SwitchPageDataModel,
        private val fragment: SwitchPageFragment,
    ) : () -> Unit {
        override fun invoke(): kotlin.Unit {
            // Re-enters showCardAfterChecks, so a choice in the options dialog still goes through
            // the disclaimer and subscription checks.
            fragment.showCardAfterChecks(model)
            return Unit
        }
    }

    /** Item-clicked callback of the access-code dialog. */
    private class LoadSwitchPageDataLambda(
        private val model: SwitchPageDataModel,
        private val fragment: SwitchPageFragment,
    ) : () -> Unit {
        override fun invoke(): kotlin.Unit {
            // Runs after the access-code dialog (type 11). The card then still faces the
            // disclaimer and subscription checks in showCardAfterChecks.
            fragment.showCardAfterChecks(model)
            return Unit
        }
    }

    /** State observer that runs the card flow for the clicked card, if any. */
    class StateCardShower(
        private val fragment: SwitchPageFragment,
    ) : kotlin.jvm.functions.Function1<SwitchPageState, kotlin.Unit?> {
        /**
         * Returns null when no card is recorded as clicked. Otherwise it runs the card flow and
         * returns Unit, which is why the return type is nullable.
         */
        override fun invoke(p1: SwitchPageState): kotlin.Unit? {
            return p1.clickedSwitchData?.let { fragment.showCardAfterChecks(it) }
        }
    }

    override fun onRefresh() {
        // Refresh selects a synthetic streak card whose focusAutoBlock comes from a string
        // resource. It reloads nothing here.
        viewModel.updateSelectedModel(
            SwitchPageDataModel(
                viewType = STREAK_BLOCK_ME_CARDS,
                focusAutoBlock = getString(2131886884),
            ),
        )
    }

    override fun onResumed() {
        // A listener callback, separate from the lifecycle onResume below. Nothing happens below
        // API 26. With the VPN switch preference off it only shows a toast. Otherwise it shows the
        // guide dialog, whose OK action does the remaining work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TorleLioAppSharePref.IS_VPN_SWITCH_ON) {
                makeToastFromRes(2131887898, context ?: AppContextProvider.appContext(), Toast.LENGTH_SHORT).show()
            } else {
                GoogleMeetCalendarGuideDialog(
                    requireContext(),
                    onOkAction = {
                        if (TorleLioAppSharePref.BIND_ADMIN) {
                            makeToastFromRes(
                                2131887896,
                                context ?: AppContextProvider.appContext(),
                                Toast.LENGTH_SHORT,
                            ).show()
                        } else {
                            // Evaluated only when OK is pressed, not when the dialog is shown. The
                            // fragment must still be attached at that moment or requireContext
                            // throws.
                            val context = requireContext()
                            // Uses the platform VPN settings action on API 24 and above, and the
                            // raw action string below that.
                            val mIntent =
                                Intent(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Settings.ACTION_VPN_SETTINGS
                                    } else {
                                        "android.net.vpn.SETTINGS"
                                    },
                                )
                            // Started with NEW_TASK so the settings screen opens as its own task.
                            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // Checking for a handling activity first avoids
                            // ActivityNotFoundException on devices without a VPN settings screen.
                            // Such devices get a toast instead.
                            if (mIntent.resolveActivity(BlockerApplication.appContext().packageManager) != null) {
                                context.startActivity(mIntent)
                            } else {
                                makeToastFromRes(
                                    2131888346,
                                    context,
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                    },
                ).show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so preference changes reach the listener only
        // while the page is resumed.
        TorleLioAppSharePref.unregisterOnSharedPreferenceChangeListener(listenerPrefValueChange)
    }

    override fun onResume() {
        super.onResume()
        // Re-registers the same listener instance on every resume. The instance is the one created
        // in onViewCreated.
        TorleLioAppSharePref.registerOnSharedPreferenceChangeListener(listenerPrefValueChange)
    }

    override fun onMessage(msgType: String?) {
        // A null message type exits before the toast, the preference write and the toggle.
        msgType ?: return

        makeToastFromRes(2131888429, context ?: AppContextProvider.appContext(), Toast.LENGTH_SHORT).show()
        // The stored value later chooses between the "longSentences", "timeDelay" and default
        // branches in onItemLongClicked and trackCardView.
        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = msgType
        logSwitchEvent("i_am_my_buddy")
        // Switches the partner card off using a fresh model that carries only its type and
        // isSwitchOn = false. It then clears the selection so no card stays selected.
        viewModel.onSwitchToggled(
            SwitchPageDataModel(
                viewType = SWITCH_ACCOUNTABILITY_PARTNER_CARD,
                isSwitchOn = false,
            ),
            null,
        )
        viewModel.updateSelectedModel(null)
    }

    override fun onItemClicked(switchPageDataModel: SwitchPageDataModel) {
        // The six detail-page card types go to trackCardView. Any other type only shows a "Detail
        // Click" toast.
        when (switchPageDataModel.viewType) {
            SWITCH_IN_APP_BROWSER_BLOCKING ->
                trackCardView(switchPageDataModel)
            SWITCH_VPN_CARD ->
                trackCardView(switchPageDataModel)
            SWITCH_DAILY_REPORT_CARD ->
                trackCardView(switchPageDataModel)
            SWITCH_ACCOUNTABILITY_PARTNER_CARD ->
                trackCardView(switchPageDataModel)
            CUSTOM_MESSAGE_ON_BW_CARD ->
                trackCardView(switchPageDataModel)
            REDIRECT_URL_CARD ->
                trackCardView(switchPageDataModel)
            else ->
                makeToast(context ?: AppContextProvider.appContext(), "Detail Click", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Logs a page-open event once per view creation, not once per resume.
        AnalyticsLogger.logEvent(
            "SwitchPage",
            AnalyticsLogger.buildOpenParams("SwitchPageFragment"),
        )

        // A new listener is created for each view; it is registered in onResume and removed in
        // onPause.
        listenerPrefValueChange = SettingsChangeListener(this)
    }

    /**
     * The model is selected before any check, so it stays selected even when a later gate sends
     * the user to the purchase screen.
     */
    override fun onSwitchToggled(switchPageDataModel: SwitchPageDataModel, isChecked: Boolean) {
        viewModel.updateSelectedModel(switchPageDataModel)
        // Every type except notification drawer and prevent uninstall goes through trackCardView.
        // Those two get their own logging and subscription gate below.
        if (switchPageDataModel.viewType != SWITCH_BLOCK_NOTIFICATION_DRAWER_CARD &&
            switchPageDataModel.viewType != SWITCH_PREVENT_UNINSTALL_CARD
        ) {
            trackCardView(switchPageDataModel)
        } else {
            when (switchPageDataModel.viewType) {
                // The suffix is the negated switch state. isSwitchOn = true logs
                // "notification_drawer_false", while false or null logs
                // "notification_drawer_true".
                SWITCH_BLOCK_NOTIFICATION_DRAWER_CARD ->
                    AnalyticsLogger.logPageClick(
                        "SwitchPage",
                        "SwitchPageFragment",
                        "notification_drawer_${switchPageDataModel.isSwitchOn != true}",
                    )
                SWITCH_PREVENT_UNINSTALL_CARD ->
                    AnalyticsLogger.logPageClick(
                        "SwitchPage",
                        "SwitchPageFragment",
                        "prevent_uninstall_${switchPageDataModel.isSwitchOn != true}",
                    )
                else -> {}
            }
            // A premium card with no signed-in uid and no full subscription opens the purchase
            // screen and returns before the check below.
            if (switchPageDataModel.isPremiumFeature == true) {
                val currentUser: FirebaseUser? = CommonUtils.getCurrentUser()
                if (currentUser?.uid.isNullOrEmpty() && !TorleLioAppSharePref.SUB_STATUS) {
                    logSwitchEvent("open_premium_without_signin")
                    openMainActivity()
                    return
                }
            }
            // With neither subscription, the purchase screen opens. With a subscription, only
            // unchecking prevent uninstall continues to trackCardView. Any other subscribed toggle
            // ends after selection and logging.
            if (!TorleLioAppSharePref.SUB_STATUS && !TorleLioAppSharePref.SUB_STATUS_LITE) {
                openMainActivity()
            } else if (!isChecked && switchPageDataModel.viewType == SWITCH_PREVENT_UNINSTALL_CARD) {
                trackCardView(switchPageDataModel)
            }
        }
    }

    override fun onDialogDismissed() {
        logSwitchEvent("help_me_widget_guide_card")
        // Tries to pin the widget directly and falls back to the manual guide dialog. A separate
        // analytics event records which path ran.
        val context = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = AppWidgetManager.getInstance(context)
            val mAppWibetProviderName = ComponentName(context, SolmeDexAppWidget::class.java)
            AppLogger.log("mAppWidgetManager.isRequestPinAppWidgetSupported==>>" + mAppWidgetManager.isRequestPinAppWidgetSupported)
            // The automatic path needs API 26+, a launcher that supports pin requests, and a
            // stored manufacturer name different from the one excluded here. isSupported only
            // means the request was sent, not that the user accepted it.
            val isSupported =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    mAppWidgetManager.isRequestPinAppWidgetSupported &&
                    TorleLioAppSharePref.MOBILE_COMPANY_NAME != "xiaomi"
                ) {
                    // The broadcast goes to the widget provider class. FLAG_IMMUTABLE sets the
                    // mutability that API 31+ requires. Request code 0 together with
                    // FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent.
                    val successCallback = PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(context, SolmeDexAppWidget::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                    // The launcher asks the user to confirm. The callback broadcast is sent only
                    // if the widget actually gets pinned.
                    mAppWidgetManager.requestPinAppWidget(mAppWibetProviderName, null, successCallback)
                    true
                } else {
                    false
                }
            if (!isSupported) {
                AddWidgetGuideDialog(context).show()
                AnalyticsLogger.logEvent(
                    "Widget",
                    AnalyticsLogger.buildClickParams(
                        "CommonUtils",
                        "widget_guide_add_dialog_show",
                    ),
                )
            } else {
                AnalyticsLogger.logEvent(
                    "Widget",
                    AnalyticsLogger.buildClickParams(
                        "CommonUtils",
                        "widget_guide_add_automatic_show",
                    ),
                )
            }
        } else {
            // Below API 26 pin requests do not exist, so the guide dialog is always shown on that
            // path.
            AddWidgetGuideDialog(context).show()
            AnalyticsLogger.logEvent(
                "Widget",
                AnalyticsLogger.buildClickParams(
                    "CommonUtils",
                    "widget_guide_add_dialog_show",
                ),
            )
        }
    }

    override fun onBackClicked() {
        // Logs the accessibility card click, sets both shared flags to true, then opens the system
        // accessibility settings.
        AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "accessibility_on_card")

        AppLogger.log("onAccessibilityOnClick==>>")
        CommonUtils.isSyncing = true
        MyAccessibilityServiceUtils.prepared = true
        startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    override fun onOwnBuddyAdded() {
        // Only resets the view model's secondary state. Nothing else changes.
        viewModel.resetSecondaryState()
    }

    override fun onMessageClearCheck() {
        // Clearing the selection leaves no card selected.
        viewModel.updateSelectedModel(null)
    }

    override fun onItemLongClicked(switchPageDataModel: SwitchPageDataModel) {
        // Long clicks act only on the redirect URL card. Every other type only writes a log line.
        if (switchPageDataModel.viewType == REDIRECT_URL_CARD) {
            // Branches on the stored flow preference. Any value other than the two named strings,
            // including null, takes the default branch.
            when (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE) {
                "longSentences" -> handleLongSentencesFlow(switchPageDataModel)
                "timeDelay" -> {
                    // isDetailPageSkipped is true for every redirect URL card, and
                    // guardWithAppLock passes non-app-lock cards straight through, so
                    // TimeDelayRequestLambda runs at once.
                    if (SwitchPageFragment.isDetailPageSkipped(switchPageDataModel)) {
                        guardWithAppLock(
                            switchPageDataModel,
                            TimeDelayRequestLambda(
                                switchPageDataModel,
                                this,
                            ),
                        )
                    } else {
                        guardWithDisclaimer(switchPageDataModel) {
                            showCardAfterChecks(switchPageDataModel)
                        }
                    }
                }
                else -> {
                    // The same redirect trace applies here: the guard passes the card through, and
                    // PartnerFriendRequestLambda runs at once.
                    if (SwitchPageFragment.isDetailPageSkipped(switchPageDataModel)) {
                        guardWithAppLock(
                            switchPageDataModel,
                            PartnerFriendRequestLambda(
                                switchPageDataModel,
                                this,
                            ),
                        )
                    } else {
                        showCardAfterChecks(switchPageDataModel)
                    }
                }
            }
        } else {
            AppLogger.log("else==>>")
        }
    }

    /**
     * Mavericks calls this on state changes. A Success result with a non-null value shows an alert
     * built from its first and second parts, with empty text for null parts.
     */
    override fun invalidate() = withState(viewModel) {
        if (it.resultState is Success<*> && it.resultState() != null) {
            DialogHelper.showAlert(
                requireActivity(),
                it.resultState()?.first?.toString() ?: "",
                it.resultState()?.second?.toString() ?: "",
            )
            // Resetting right after the alert keeps the next invalidate from showing the same
            // result again.
            viewModel.resetSecondaryState()
        }
    }

    override fun onBuddyTypeSelected(buddySelectTypeIdentifiers: BuddyType) {
        when (buddySelectTypeIdentifiers) {
            BuddyType.HAVE_FRIEND -> {
                // The list holds pairs whose second part is a list of cards. The code finds the
                // first group containing a partner card, then that card, and selects it. A null
                // list or no partner card leaves the selection unchanged.
                withState(viewModel) {
                    it.switchPageDataList()
                        ?.map { it.second }
                        ?.find {
                            it.any { item ->
                                item.viewType == SWITCH_ACCOUNTABILITY_PARTNER_CARD
                            }
                        }
                        ?.find {
                            it.viewType == SWITCH_ACCOUNTABILITY_PARTNER_CARD
                        }
                        ?.let {
                            viewModel.updateSelectedModel(it)
                        }
                }
            }

            else -> {
                // Other buddy types only write a log line.
                AppLogger.log("==>>")
            }
        }
    }

    private fun launchAppLock(openFor: Int) {
        // openFor selects the lock screen purpose: 3 from handleCardClick, 2 from
        // guardWithAppLock.
        val intent = Intent(requireContext(), PatternLockActivity::class.java)
        val extrasSpec = PatternLockActivity.PurposeHolder
        val extras = intent.extras ?: Bundle()
        // The spec writes into the bundle only while it is attached.
        extras.with(extrasSpec) { mOpenPurposeType = openFor }
        // ExtrasSpec is a shared object, so it is detached in finally even if a setter throws.
        // Otherwise a later write through the spec could land in this intent's bundle.
        // getExtras() returns a copy of the extras, or null for a fresh intent, so the filled
        // bundle only reaches the intent through replaceExtras. Without this line the lock screen
        // launches without openFor.
        intent.replaceExtras(extras)
        // Goes through the launcher registered in onAttach, so the lock screen's result is
        // delivered to ActivityResultHandler.
        appLockActivityLauncher.launch(intent)
    }

    private fun openMainActivity() {
        // Opens the purchase screen tagged as coming from the switch page, without finishing the
        // current activity.
        openPremiumPurchase(
            context = requireActivity(),
            newPurchaseOpenFromIdentifiers =
                PurchaseOpenSource.OPEN_FROM_SWITCH_PAGE,
            isToFinish = false,
        )
    }

    private fun guardWithAppLock(
        model: SwitchPageDataModel,
        onSuccess: () -> Unit,
    ) {
        // Only the app-lock card is intercepted. On that path the lock screen launches and
        // onSuccess is not called here.
        if (model.viewType == SWITCH_APP_LOCK_CARD) {
            launchAppLock(2)
        } else {
            onSuccess()
        }
    }

    private fun guardWithDisclaimer(
        model: SwitchPageDataModel,
        onSuccess: () -> Unit,
    ) {
        // Only the unsupported-browser card is intercepted. Every other type continues at once.
        if (model.viewType == SWITCH_UNSUPPORTED_BROWSER_CARD) {
            // With a default browser already set, the supported-apps dialog (mMessageFlag 1) is
            // shown and the flow continues at once, without waiting for the dialog to close.
            if (CommonUtils.isDefaultBrowserSet()) {
                val mBundle = Bundle().apply { putInt("mMessageFlag", 1) }
                val dialog = SupportedAppsDialogFragment().apply { arguments = mBundle }
                dialog.show(parentFragmentManager, "NewUserDisclaimerDialog")
                onSuccess()
            } else {
                // Without a default browser, onSuccess waits until SetDefaultBrowserFragment
                // invokes onFinished.
                val browserFragment =
                    SetDefaultBrowserFragment().apply {
                        onFinished = BackCallbackLambda(onSuccess)
                    }
                parentFragmentManager.beginTransaction().apply {
                    // Uses add, not replace, so this fragment stays underneath. The back stack
                    // entry lets Back remove the browser screen. full_frame_layout must exist in
                    // the view of the parent fragment manager's host.
                    add(R.id.full_frame_layout, browserFragment, "SetDefaultBrowseFragment")
                    addToBackStack("SetDefaultBrowseFragment")
                    commit()
                }
            }
        } else {
            onSuccess()
        }
    }

    /**
     * Everything runs inside the disclaimer guard. Non-premium cards toggle through the view
     * model. Premium cards need a full subscription, or a lite subscription that allows this card
     * type, otherwise the purchase screen opens.
     */
    private fun showCardAfterChecks(model: SwitchPageDataModel) {
        guardWithDisclaimer(model) {
            logSwitchEvent(SwitchPageViewModel.viewTypeToEventName(model))
            if (model.isPremiumFeature == true) {
                if (TorleLioAppSharePref.SUB_STATUS) {
                    SwitchPageFragment.handleCardClick(model, this@SwitchPageFragment)
                } else if (TorleLioAppSharePref.SUB_STATUS_LITE) {
                    // A null viewType is passed as 0. For example, a lite user whose card type
                    // resolves to false gets a toast and then the purchase screen.
                    if (SwitchPageViewModel.resolveSelectedSwitch(model.viewType?.value ?: 0)) {
                        SwitchPageFragment.handleCardClick(model, this@SwitchPageFragment)
                    } else {
                        makeToastFromRes(
                            2131888011,
                            context ?: AppContextProvider.appContext(),
                            Toast.LENGTH_SHORT,
                        ).show()
                        openMainActivity()
                    }
                } else {
                    openMainActivity()
                }
            } else {
                viewModel.onSwitchToggled(model, null)
            }
        }
    }

    /**
     * Long-sentence flow. Behind the app lock, asks for the access code (dialog type 11)
     * when that preference is set, otherwise opens the page options dialog.
     */
    internal fun handleLongSentencesFlow(model: SwitchPageDataModel) {
        if (SwitchPageFragment.isDetailPageSkipped(model)) {
            guardWithAppLock(model) {
                if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
                    // The access-code dialog's callback runs showCardAfterChecks, so passing the
                    // code does not skip the disclaimer or subscription checks.
                    LongSentenceDialog(
                        requireActivity(),
                        11,
                        LoadSwitchPageDataLambda(model, this@SwitchPageFragment),
                    ).show()
                } else {
                    SwitchPageFragment.showPageOptionsDialog(model, this@SwitchPageFragment)
                }
            }
        } else {
            guardWithDisclaimer(model) {
                showCardAfterChecks(model)
            }
        }
    }

    /**
     * First logs a click event chosen by card type. Then exactly one outcome runs, in priority
     * order: sign-in screen, purchase screen, card flow, or a toast.
     */
    private fun trackCardView(model: SwitchPageDataModel) {
        when (model.viewType) {
            SWITCH_IN_APP_BROWSER_BLOCKING ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "block_in_app_browser_card")
            SWITCH_VPN_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "vpn_card")
            SWITCH_DAILY_REPORT_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "daily_report_card")
            CUSTOM_MESSAGE_ON_BW_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "bw_custom_message_card")
            REDIRECT_URL_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "redirect_url_card")
            SWITCH_BLOCK_NOTIFICATION_DRAWER_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "notification_drawer_${model.isSwitchOn != true}")
            SWITCH_PREVENT_UNINSTALL_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "prevent_uninstall_${model.isSwitchOn != true}")
            SWITCH_HEART_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "porn_blocker_${model.isSwitchOn != true}")
            ACCESSIBILITY_STATUS_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "add_buddy_card")
            SWITCH_UNSUPPORTED_BROWSER_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "unsupported_browser_${model.isSwitchOn != true}")
            SWITCH_BLOCK_IMAGE_VIDEO_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "image_video_${model.isSwitchOn != true}")
            SWITCH_SEARCH_RESULT_FILTER_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "search_result_filter_${model.isSwitchOn != true}")
            SWITCH_BLOCK_NEW_INSTALL_APP_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "block_new_install_${model.isSwitchOn != true}")
            SWITCH_APP_LOCK_CARD ->
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "app_lock_${model.isSwitchOn != true}")
            else -> {}
        }

        // A null user and an empty uid are both treated as signed out.
        val currentUser: FirebaseUser? = CommonUtils.getCurrentUser()
        if (currentUser?.uid.isNullOrEmpty()) {
            makeToastFromRes(2131888307, context ?: AppContextProvider.appContext(), Toast.LENGTH_SHORT).show()
            val intent = Intent(activity, SignInSignUpGlobalActivity::class.java)
            val extrasSpec = SignInSignUpGlobalActivity.ExtrasSpec
            val extras = intent.extras ?: Bundle()
            // Same bundle pattern as launchAppLock: getExtras() returns a copy or null, so the
            // filled bundle reaches the intent only through replaceExtras.
            extras.with(extrasSpec) { openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP }
            intent.replaceExtras(extras)
            startActivity(intent)
        } else if (model.isPremiumFeature == true && !TorleLioAppSharePref.SUB_STATUS && !TorleLioAppSharePref.SUB_STATUS_LITE) {
            // A free user touching a premium card gets the event name prefixed "free_user_try_"
            // plus Firebase events, then the purchase screen.
            logSwitchEvent("free_user_try_" + SwitchPageViewModel.viewTypeToEventName(model))
            val context = BlockerApplication.appContext()
            val bundle = bundleOf("free_user_try_premium1" to "free_user_try_premium2")
            FirebaseAnalytics.getInstance(context).logEvent("free_user_try_premium", bundle)

            if ("free_user_try_premium".contains("free_user_try", ignoreCase = false)) {
                val context = BlockerApplication.appContext()
                val bundle = bundleOf(FirebaseAnalytics.Param.ITEM_NAME to "free_user_try_premium")
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
            } else if ("free_user_try_premium".contains("PremiumFragment", ignoreCase = false)) {
                val context = BlockerApplication.appContext()
                val bundle = bundleOf(FirebaseAnalytics.Param.ITEM_NAME to "free_user_try_premium")
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
            } else {
                AppLogger.log("==>>")
            }
            openMainActivity()
        } else if (model.viewType == SWITCH_APP_LOCK_CARD || model.viewType == SWITCH_ACCOUNTABILITY_PARTNER_CARD || model.viewType == CUSTOM_MESSAGE_ON_BW_CARD || model.isPremiumFeature != true || TorleLioAppSharePref.ASK_ACCESS_CODE) {
            // The notification drawer card needs BIND_ADMIN. Without it, only a toast appears.
            if (model.viewType == SWITCH_BLOCK_NOTIFICATION_DRAWER_CARD && !TorleLioAppSharePref.BIND_ADMIN) {
                makeToastFromRes(2131887897, context ?: AppContextProvider.appContext(), Toast.LENGTH_SHORT).show()
            } else {
                // The five detail-page types skip the preference flow. Premium ones go to
                // showCardAfterChecks and the rest are only selected. All other types follow the
                // same preference branches as onItemLongClicked.
                if (model.viewType != SWITCH_IN_APP_BROWSER_BLOCKING && model.viewType != REDIRECT_URL_CARD && model.viewType != SWITCH_VPN_CARD && model.viewType != SWITCH_DAILY_REPORT_CARD && model.viewType != SWITCH_ACCOUNTABILITY_PARTNER_CARD) {
                    when (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE) {
                        "longSentences" -> handleLongSentencesFlow(model)
                        "timeDelay" -> {
                            // Unlike the redirect-only long click, cards here can have a detail
                            // page, so the fallback to showCardAfterChecks can run.
                            if (SwitchPageFragment.isDetailPageSkipped(model)) {
                                guardWithAppLock(
                                    model,
                                    TimeDelayRequestLambda(
                                        model,
                                        this@SwitchPageFragment,
                                    ),
                                )
                            } else {
                                showCardAfterChecks(model)
                            }
                        }
                        else -> {
                            if (SwitchPageFragment.isDetailPageSkipped(model)) {
                                guardWithAppLock(
                                    model,
                                    PartnerFriendRequestLambda(
                                        model,
                                        this@SwitchPageFragment,
                                    ),
                                )
                            } else {
                                showCardAfterChecks(model)
                            }
                        }
                    }
                } else {
                    if (model.isPremiumFeature == true) {
                        showCardAfterChecks(model)
                    } else {
                        // A non-premium detail card only becomes the selected model, leaving the
                        // view model to decide what follows.
                        viewModel.updateSelectedModel(model)
                    }
                }
            }
        } else {
            // Reached only when no earlier condition matched, for example a premium card for a
            // subscriber with the access code off.
            makeToastFromRes(2131888595, context ?: AppContextProvider.appContext(), Toast.LENGTH_SHORT).show()
        }
    }
}
