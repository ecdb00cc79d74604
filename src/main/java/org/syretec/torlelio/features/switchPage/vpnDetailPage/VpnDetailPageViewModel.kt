/*
 * Drives the VPN detail page as a Mavericks view model over VpnDetailPageState. On creation it
 * loads the switch list on the IO dispatcher through VpnSwitchStateLoader and StatListUpdater. It
 * also registers a VpnPrefChangeListener, which onCleared removes. A tap is turned by
 * handleSwitchClick into a VpnSwitchClickState stored in vpnSwitchActionIdentifier. The page acts
 * on that state, reports back through handleClickState, and resets it with clear. Switching the
 * VPN on waits for system consent through VpnService.prepare, and pendingVpnMode keeps the
 * requested mode until the consent result comes back. All flag writes go through the companion's
 * setSwitchFlag.
 */
package org.syretec.torlelio.features.switchPage.vpnDetailPage

import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import app.analytics.AnalyticsLogger
import android.net.VpnService
import appcontext.AppContextProvider
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.android.ext.android.inject
import app.model.enums2.PartnerSentenceType
import switches.SwitchRepository
import app.toast.makeToastFromRes
import app.blocker.prompts.CommonUtils
import app.vpn.detail.ResetActionIdentifier
import app.vpn.detail.ResetMessageState
import app.vpn.detail.ShowCardAction
import app.vpn.detail.StatListUpdater
import app.vpn.detail.VpnDetailPageState
import app.vpn.detail.VpnPrefChangeListener
import app.vpn.detail.VpnSwitchStateLoader
import vpnstate.VpnSwitchClickState
import vpntasks.VpnSwitchOffTask
import vpntasks.VpnSwitchOnTask

class VpnDetailPageViewModel(
    initialState: VpnDetailPageState,
    val apiWithParamsCalls: TorleLioApiService,
    torleLioApiCalls: TorleLioApiCalls,
    private val torleLioSwitchPageDataRepository: SwitchRepository, ) : MavericksViewModel<VpnDetailPageState>(initialState) {


    /**
     * Held so that the same instance can be unregistered in onCleared.
     */
    private var listener: VpnPrefChangeListener? = null

    // Mode of the last request that waited for system consent
    private var pendingVpnMode: Int = 1

    init {
        loadSwitchState()

        // Registering the SharedPreferences listener to handle preference changes
        listener = VpnPrefChangeListener(this)
        TorleLioAppSharePref.registerOnSharedPreferenceChangeListener(listener!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering the SharedPreferences listener
        listener?.let {
            TorleLioAppSharePref.unregisterOnSharedPreferenceChangeListener(it)
        }
    }


    /**
     * The loader runs off the main thread, and StatListUpdater applies its list to state. The
     * second argument is passed as null.
     */
    private fun loadSwitchState() {
        VpnSwitchStateLoader(this, null).execute(Dispatchers.IO, reducer = StatListUpdater)
    }

    /**
     * Runs [load] on the IO dispatcher and applies its list through StatListUpdater.
     */
    fun updateSwitchStatList(load: suspend () -> ArrayList<VpnSwitchStateDataModel>) {
        load.execute(Dispatchers.IO, reducer = StatListUpdater)
    }


    /**
     * The gates are checked in order: no signed-in user gives SHOW_SIGN_IN; a premium item with
     * neither SUB_STATUS nor SUB_STATUS_LITE gives SHOW_PURCHASE; ASK_ACCESS_CODE being false
     * gives SHOW_ACCESS_CODE_OFF. Only after all three pass does the item's identifier decide. For
     * example, identifier 1 for a signed-in user on a free item with the access code on goes to
     * checkVpnPermission(1).
     */
    fun handleSwitchClick(vpnSwitchStateDataModel: VpnSwitchStateDataModel, selectedItem: SwitchPageDataModel) {
        val vpnSwitchClickState = when {
            CommonUtils.getCurrentUser() == null ->
                VpnSwitchClickState.SHOW_SIGN_IN

            selectedItem.isPremiumFeature == true && !TorleLioAppSharePref.SUB_STATUS && !TorleLioAppSharePref.SUB_STATUS_LITE ->
                VpnSwitchClickState.SHOW_PURCHASE

            TorleLioAppSharePref.ASK_ACCESS_CODE.not() ->
                VpnSwitchClickState.SHOW_ACCESS_CODE_OFF

            // Identifier 0 branches on the partner flow preference.
            vpnSwitchStateDataModel.identifier == 0 -> {
                when (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE) {
                    "longSentences" -> {
                        VpnSwitchClickState.SHOW_LONG_SENTENCE_DIALOG
                    }

                    "timeDelay" -> {
                        // Here the card is shown by ShowCardAction, which withState hands the
                        // current state. The page's click state stays NONE.
                        makeToastFromRes(R.string.the_partner_own_setup_to_be_set_is_time_delay, AppContextProvider.getContext(), 0).show()
                        withState(ShowCardAction(this, selectedItem, PartnerSentenceType.TIME_DELAY))
                        VpnSwitchClickState.NONE
                    }

                    else -> {
                        withState(ShowCardAction(this, selectedItem, PartnerSentenceType.PARTNER_FRIEND))
                        VpnSwitchClickState.NONE
                    }
                }
            }

            vpnSwitchStateDataModel.identifier == 1 -> {
                checkVpnPermission(1)
            }
            vpnSwitchStateDataModel.identifier == 2 -> {
                VpnSwitchClickState.SHOW_STRIC_VPN_ON_DIALOG
            }
            else -> {
                VpnSwitchClickState.NONE
            }
        }

        // If setState throws, the previous click state remains.
        runCatching {
            setState { copy(vpnSwitchActionIdentifier = vpnSwitchClickState) }
        }

    }


    /**
     * Returns the next click state. If prepare throws, the exception is logged, a restart toast is
     * shown and NONE is returned with no flags changed. If prepare returns an intent, the user
     * still has to consent, so the mode is remembered and SHOW_VPN_PERMISSION tells the page to
     * launch it. If it returns null, consent already exists and the VPN is switched on at once.
     * For example, mode 2 sets both swVpn and connectionModeVpn to true, while mode 1 sets
     * connectionModeVpn to false.
     */
    fun checkVpnPermission(vpnMode: Int) : VpnSwitchClickState {
        var vpnSwitchClickState: VpnSwitchClickState = VpnSwitchClickState.NONE
        try {
            VpnService.prepare(BlockerApplication.getAppContext())
        } catch (e: Exception) {
            AppLogger.logException(e)
            makeToastFromRes(R.string.please_restart_the_phone, AppContextProvider.getContext(), 0).show()

            return VpnSwitchClickState.NONE
        }

        // This second prepare call decides between asking for consent and switching on directly.
        val permissionIntent = VpnService.prepare(BlockerApplication.getAppContext())
        if (permissionIntent != null) {
            // Saved so handleClickState can apply the same mode once the system dialog returns.
            pendingVpnMode = vpnMode
            vpnSwitchClickState = VpnSwitchClickState.SHOW_VPN_PERMISSION
        } else {
            AnalyticsLogger.logEvent(
                "SwitchPage",
                AnalyticsLogger.buildClickParams("SwitchPageFragment", "vpn_switch_on")
            )

            setSwitchFlag(this,value = true, fbKeyName = "swVpn")
            // Only mode 2 also turns the connection mode on
            setSwitchFlag(this,vpnMode == 2, fbKeyName = "connectionModeVpn")

            // GlobalScope keeps the task from being cancelled when this view model is cleared.
            GlobalScope.launch(Dispatchers.Default, block = VpnSwitchOnTask(BlockerApplication.getAppContext(), null))
            vpnSwitchClickState = VpnSwitchClickState.NONE

        }
        return vpnSwitchClickState
    }


    /**
     * Receives the state the page finished acting on and carries out its consequence.
     */
    fun handleClickState(vpnSwitchClickStateIdentifiers: VpnSwitchClickState) {
        when(vpnSwitchClickStateIdentifiers) {
            VpnSwitchClickState.SHOW_VPN_PERMISSION_RESULT -> {

                // A null result means consent has now been given.
                val permissionIntent = VpnService.prepare(BlockerApplication.getAppContext())

                if (permissionIntent == null) {
                    AnalyticsLogger.logEvent(
                        "SwitchPage",
                        AnalyticsLogger.buildClickParams("SwitchPageFragment", "vpn_switch_on")
                    )

                    setSwitchFlag(this,value = true, fbKeyName = "swVpn")
                    // The mode saved before the consent dialog is used here. For example, the
                    // strict path saved 2, which turns connectionModeVpn on.
                    setSwitchFlag(this, value = pendingVpnMode == 2, fbKeyName = "connectionModeVpn")


                    GlobalScope.launch(Dispatchers.Default,block = VpnSwitchOnTask(BlockerApplication.getAppContext(), null))

                } else {
                    // Consent was refused, so both flags go false and the off task runs.
                    makeToastFromRes(R.string.vpn_permission_not_given, AppContextProvider.getContext(), 0).show()
                    setSwitchFlag(this,value = false, fbKeyName = "swVpn")
                    setSwitchFlag(this,value = false, fbKeyName = "connectionModeVpn")

                    GlobalScope.launch(Dispatchers.Default, block = VpnSwitchOffTask(BlockerApplication.getAppContext(), null))

                }
            }
            VpnSwitchClickState.SHOW_STRIC_VPN_ON_DIALOG -> {

                runCatching {
                    // Confirming the strict dialog re-enters the consent check with mode 2. If it
                    // yields SHOW_VPN_PERMISSION, the page asks for consent again.
                    val nextState = checkVpnPermission(2)
                    setState { copy(vpnSwitchActionIdentifier = nextState) }
                }

            }
            VpnSwitchClickState.SHOW_LONG_SENTENCE_DIALOG -> {
                // Only swVpn is cleared here; connectionModeVpn is left as it was.
                setSwitchFlag(this,value = false, fbKeyName = "swVpn")


            }
            else -> {
                AppLogger.log("==>>")
            }
        }
    }

    /** Applies [reducer] to the page state; for the page's callbacks outside this class. */
    fun updateState(reducer: (VpnDetailPageState) -> VpnDetailPageState) {
        // setState is protected in MavericksViewModel, so outside callbacks go through this
        // method.
        setState(reducer)
    }

    /** Sends the VPN notification's custom message to the backend. */
    fun saveCustomMessage(message: String) {
        // The value false is sent with the key, and the message goes as the fourth argument.
        torleLioSwitchPageDataRepository.setPrefAndFirebaseValueStatus(
            viewModelScope, false, "vpnNotificationCustomMessage", message
        )
    }

    /** Sets the click state back to NONE once the page has acted on it. */
    fun clear() {
        // Without this reset, the same action could be acted on again when the page sees the state
        // once more.
        setState(ResetActionIdentifier)
    }

    /** Drops the partner-request result message once it has been shown. */
    fun clearNetworkMessage() {
        setState(ResetMessageState)
    }

    /**
     * Mavericks calls create for each new view model. Services come lazily from the activity's
     * Koin scope.
     */
    companion object : MavericksViewModelFactory<VpnDetailPageViewModel, VpnDetailPageState> {


        override fun create(
            viewModelContext: ViewModelContext,
            state: VpnDetailPageState
        ): VpnDetailPageViewModel {

            val apiWithParamsCalls: TorleLioApiService by viewModelContext.activity.inject()
            val torleLioApiCalls: TorleLioApiCalls by viewModelContext.activity.inject()
            val torleLioSwitchPageDataRepository = SwitchRepository()

            return VpnDetailPageViewModel(state, apiWithParamsCalls, torleLioApiCalls, torleLioSwitchPageDataRepository)
        }



        /**
         * As a companion member, this function can reach the private repository. Every flag
         * written through it uses the view model's viewModelScope and passes no message.
         */
        fun setSwitchFlag(model: VpnDetailPageViewModel,value: Boolean, fbKeyName: String) {
            model.torleLioSwitchPageDataRepository.setPrefAndFirebaseValueStatus(
                model.viewModelScope, value, fbKeyName, null
            )
        }
    }

}
