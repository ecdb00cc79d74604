/*
 * Backs the daily-report switch page as a Mavericks view model over PriroLiaPageState. On creation
 * it reads the stored switch status into state, sets the partner text, and registers a
 * SendReportSwitchListener on the app preferences, which onCleared removes again. Turning the
 * report on writes the flag straight through SwitchRepository. Turning it off launches a partner
 * request whose result handler is given this view model. Sending the report runs on the IO
 * dispatcher, and NetworkMessageReducer folds each result into state.
 */
package org.syretec.torlelio.features.switchPage.priroLiaPage

import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.android.ext.android.inject
import kotlinx.coroutines.Dispatchers
import prirolia.NetworkMessageReducer
import prirolia.DefaultNetworkMessageReducer
import prirolia.EmptyNetworkMessageReducer
import prirolia.SendReportResultHandler
import app.model.enums2.PartnerSentenceType
import com.airbnb.mvrx.Success
import switchpage.PartnerRequestLauncher
import prirolia.PriroLiaPageState
import prirolia.callWebServiceSendBlockListUserReport
import prirolia.SendReportSwitchListener
import prirolia.SwitchStatusReducer
import switches.SwitchRepository
import app.blocker.prompts.CommonUtils

class PriroLiaPageViewModel(
    initialState: PriroLiaPageState,
    val apiWithParamsCalls: TorleLioApiService,
    torleLioApiCalls: TorleLioApiCalls,
    private val torleLioSwitchPageDataRepository: SwitchRepository
) : MavericksViewModel<PriroLiaPageState>(initialState) {


    /**
     * Kept so that onCleared unregisters the same instance that init registered; it is null only
     * until init assigns it.
     */
    private var listener: SendReportSwitchListener? = null

    init {
        // If reading the status throws, the initial state stays and construction goes on, so the
        // partner text and the listener are still set up.
        runCatching {
            setState(SwitchStatusReducer)
        }
        setPartnerText()
        listener = SendReportSwitchListener(this)
        TorleLioAppSharePref.registerOnSharedPreferenceChangeListener(listener!!)
    }

    /**
     * Without this the preference store would keep a reference to the cleared view model and keep
     * calling into it.
     */
    override fun onCleared() {
        super.onCleared()
        listener?.let {
            TorleLioAppSharePref.unregisterOnSharedPreferenceChangeListener(it)
        }
    }

    /**
     * The order of the checks matters: either flow value wins over a stored friend value. For
     * example, with the flow set to "timeDelay" and a friend value stored, the delay text is
     * shown. Otherwise a non-empty stored value is decoded with CommonUtils.decodeBase64, and with
     * neither a flow nor a stored value the text becomes "". If anything in the block throws,
     * buddyDisplayType keeps its old value.
     */
    fun setPartnerText() {
        runCatching {
            // The text shown depends on the accountability flow the user picked
            val partnerText = when {
                TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences" -> {
                    BlockerApplication.getAppContext().getString(R.string.setup_long_text_sentences)
                }

                TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "timeDelay" -> {
                    BlockerApplication.getAppContext().getString(R.string.your_chosen_delay_time_is)
                }

                TorleLioAppSharePref.FRIENDEMAIL_SECRET.isNotEmpty() -> {
                    CommonUtils.decodeBase64(
                        TorleLioAppSharePref.FRIENDEMAIL_SECRET
                    )
                }

                else -> ""
            }
            setState { copy(buddyDisplayType = partnerText) }
        }
    }


    /**
     * Sends the daily report on the IO dispatcher; NetworkMessageReducer stores the result.
     */
    fun sendDailyReport() {
        // Mavericks' execute hands the reducer Loading first and then Success or Fail, so the page
        // can show progress and errors from the same field.
        suspend { callWebServiceSendBlockListUserReport() }.execute(Dispatchers.IO, reducer = NetworkMessageReducer)
    }

    /** Rereads the stored switch status into the state. */
    fun updateSwitchStatus() {
        setState(SwitchStatusReducer)
    }

    /** Shows the partner request's result. */
    fun setNetworkMessage(message: Pair<String, String>) {
        setState { copy(networkMessageApproveRejectVerification = Success(message)) }
    }

    /** Drops the shown result message. */
    fun clearNetworkMessage() {
        setState(DefaultNetworkMessageReducer)
    }

    /** Turns the daily report on; no partner is asked. */
    fun turnOnDailyReport() {
        // The null fourth argument means no message goes with the flag.
        torleLioSwitchPageDataRepository.setPrefAndFirebaseValueStatus(viewModelScope, true, "swSendReport", null)
    }

    /**
     * Turning the daily report off goes through the partner: the request is sent and its
     * result shown through [setNetworkMessage].
     */
    fun requestDailyReportOff() {
        // The state passes through EmptyNetworkMessageReducer before the request is launched with
        // viewModelScope.
        setState(EmptyNetworkMessageReducer)
        PartnerRequestLauncher.launchPartnerRequest(
            viewModelScope,
            PartnerSentenceType.PARTNER_FRIEND,
            13,
            BlockerApplication.instance.getString(R.string.report_active_txt),
            apiWithParamsCalls = apiWithParamsCalls,
            successData = SendReportResultHandler(this)
        )
    }

    /**
     * Mavericks calls create for each new view model. Each call builds its own SwitchRepository.
     */
    companion object : MavericksViewModelFactory<PriroLiaPageViewModel, PriroLiaPageState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: PriroLiaPageState, ): PriroLiaPageViewModel {

            // The `by inject()` delegates resolve from the activity's Koin scope when they are
            // first read, which here is at the constructor call.
            val apiWithParamsCalls: TorleLioApiService by viewModelContext.activity.inject()
            val torleLioApiCalls: TorleLioApiCalls by viewModelContext.activity.inject()
            val torleLioSwitchPageDataRepository = SwitchRepository()

            return PriroLiaPageViewModel(state, apiWithParamsCalls, torleLioApiCalls, torleLioSwitchPageDataRepository)
        }

    }

}
