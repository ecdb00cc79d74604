/*
 * Holds the partner switch page's RalveRexState and the actions the page calls on it. Creation
 * applies SetAskAccessCodeLambda, fills buddyDisplayType from preferences, and only then registers
 * a preference listener, which onCleared unregisters. Partner removal and other partner requests
 * run in the background and finish in requestState as a pair of title and detail strings, which
 * stays until clearRequestState. Switch changes are written through SwitchRepository rather than
 * set in the state directly.
 */
package org.syretec.torlelio.features.switchPage.ralveRex

import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import app.model.enums2.PartnerSentenceType
import ralverex.RalveRexPreferenceListener
import ralverex.RalveRexState
import ralverex.SetAskAccessCodeLambda
import ralverex.ClearNetworkVerificationLambda
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.SetAccountabilityPartnerAndroidParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.android.ext.android.inject
import switchpage.PartnerRequestLauncher
import switches.SwitchRepository
import app.blocker.prompts.CommonUtils

class RalveRexViewModel(
    initialState: RalveRexState,
    private val apiWithParamsCalls: TorleLioApiService,
    torleLioApiCalls: TorleLioApiCalls,
    private val switchPageDataRepository: SwitchRepository
) : MavericksViewModel<RalveRexState>(initialState) {

    /**
     * Kept as a field so that onCleared unregisters the same instance that init registered.
     */
    private val prefChangeListener: RalveRexPreferenceListener
    init {
        try {
            // Runs before the listener is registered, so the state is set up before any preference
            // change callback arrives.
            setState(SetAskAccessCodeLambda)
        } catch (th: Throwable) {
            // a failed state update is ignored
        }
        loadPartnerMessage()
        prefChangeListener = RalveRexPreferenceListener(this)
        TorleLioAppSharePref.registerOnSharedPreferenceChangeListener(prefChangeListener)
    }

    override fun onCleared() {
        super.onCleared()
        prefChangeListener?.let {
            TorleLioAppSharePref.unregisterOnSharedPreferenceChangeListener(it)
        }
    }

    fun removeAccountabilityPartner() {
        // Builds the (title, detail) pair shown after the request. The checked failure paths
        // return a message with an empty detail instead of throwing.
        val removeRequest: suspend () -> Pair<String, String> = removeRequest@{
            val result = BlockerApplication.getAppContext().getString(R.string.removing_accountability_partner_title)
            // With no signed-in user, this stops before the partner email is read or the backend
            // is called.
            if (CommonUtils.getCurrentUser()?.uid == null) {
                return@removeRequest BlockerApplication.getAppContext().getString(R.string.no_current_user) to ""
            }
            val firstEmail = TorleLioAppSharePref.FRIENDEMAIL_SECRET
            val decodedFirstEmail = CommonUtils.decodeBase64(firstEmail)
            // The stored partner email is Base64 encoded. It is decoded and must pass isValidEmail
            // before any request is built.
            if (!CommonUtils.isValidEmail(decodedFirstEmail)) {
                return@removeRequest BlockerApplication.getAppContext().getString(R.string.buddy_email_invalid) to ""
            }
            // A call that throws is logged and becomes a null response, which the status check
            // below treats like a non-success reply.
            val response = try {
                apiWithParamsCalls.removeAccountabilityPartner(
                    SetAccountabilityPartnerAndroidParam(
                        userId = CommonUtils.getCurrentUser()!!.uid,
                        uid = CommonUtils.getCurrentUser()!!.uid,
                        userEmail = CommonUtils.getCurrentUser()!!.email!!,
                        friendEmail = CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET),
                        fcmToken = CommonUtils.fcmToken,
                        premiumStatus = if (TorleLioAppSharePref.SUB_STATUS) "active" else "inactive",
                    )
                ).body()
            } catch (e: Exception) {
                AppLogger.logError(e)
                null
            }

            // Only the status "success" counts. On success, the returned verification code (or an
            // empty string if there is none) is added to FRIEND_REQUEST_IDS and
            // AC_CHANAGE_REQUEST_STATUS is set to 1. The detail is then the friend-email label, a
            // space and the decoded email.
            if (response?.status == "success") {
                TorleLioAppSharePref.FRIEND_REQUEST_IDS.add(response.data?.verificationCode ?: "")
                TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 1
                return@removeRequest BlockerApplication.getAppContext().getString(R.string.accountability_partner_removal_send_mail) to "${
                    BlockerApplication.getAppContext().getString(R.string.friend_email_text) + " " + CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET)
                }"
            } else {
                return@removeRequest BlockerApplication.getAppContext().getString(R.string.accountability_partner_removal_fail) to ""
            }
        }
        // Mavericks execute sets requestState to Loading and runs the lambda on Dispatchers.IO. It
        // then stores Success(pair), or Fail if the lambda throws.
        removeRequest.execute(Dispatchers.IO) { copy(requestState = it) }
    }

    fun sendApRequest(requestType: Int, apRequestTypeIdentifiers: PartnerSentenceType) {
        // Loading is set by hand here because the launcher gets only a success callback. That
        // callback replaces Loading with Success(pair) through PairStateReducer.
        setState {  copy(requestState = Loading()) }
        PartnerRequestLauncher.launchPartnerRequest(
            viewModelScope = viewModelScope,
            apRequestTypeIdentifiers = apRequestTypeIdentifiers,
            requestType = requestType,
            requestEmail = BlockerApplication.getAppContext().getString(R.string.ap_request_sentence),
            apiWithParamsCalls = apiWithParamsCalls,
            successData = { gotPair ->
                try {
                    setState(PairStateReducer(gotPair))
                } catch (e: Exception) {
                    AppLogger.logError(e)
                }
            }
        )
    }

    fun loadPartnerMessage() {
        try {
            // The two named flow values map to fixed sentences. Any other value shows the decoded
            // partner email, or an empty string when none is stored. For example, "timeDelay"
            // yields the time-delay sentence even when an email is saved.
            val message = when (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE) {
                "longSentences" -> BlockerApplication.getAppContext().getString(R.string.partner_status_sentece_long_sentences)
                "timeDelay" -> BlockerApplication.getAppContext().getString(R.string.partner_status_sentece_time_delay)
                else ->
                    if (TorleLioAppSharePref.FRIENDEMAIL_SECRET.isNotEmpty()) {
                        CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET)
                    } else {
                        ""
                    }
            }
            setState(SetEmailReducer(message))
        } catch (th: Throwable) {
            // a failed state update is ignored
        }
    }

    /** Writes a partner switch (pref and backend); the preference listener then updates the page. */
    fun setSwitchState(value: Boolean, fbKeyName: String) {
        // The value goes only to the repository; nothing in this state changes here.
        switchPageDataRepository.setPrefAndFirebaseValueStatus(viewModelScope, value, fbKeyName, null)
    }

    /** The long sentence was typed, so the partner switch goes off. */
    fun onPartnerToggledOn() {
        // Takes the same path as a user toggle, with the fixed key "swAccountabilityPartner" and
        // the value false.
        setSwitchState(false, "swAccountabilityPartner")
    }

    /** Rereads the partner switch from the preferences. */
    fun refreshSwitchStatus() {
        setState(SetAskAccessCodeLambda)
    }

    /** Runs [action] with the current state (the remove button's choice of alert). */
    fun dispatch(action: (RalveRexState) -> Any) {
        // The action's return value is discarded, so the action matters only for what it does.
        withState { action(it) }
    }

    /** Sets which remove-partner alert the page shows. */
    fun setRemoveBuddyRequestType(reducer: (RalveRexState) -> RalveRexState) {
        setState(reducer)
    }

    /** Drops the shown request result. */
    fun clearRequestState() {
        setState(ClearNetworkVerificationLambda)
    }

    /**
     * Stores the chosen message in buddyDisplayType, so that field holds either the partner email
     * or one of the fixed sentences.
     */
    private class SetEmailReducer(private val email: String) : (RalveRexState) -> RalveRexState {
        override fun invoke(state: RalveRexState): RalveRexState =
            state.copy(buddyDisplayType = email)
    }

    companion object : MavericksViewModelFactory<RalveRexViewModel, RalveRexState> {

        /**
         * Dependencies come from Koin through the hosting activity, and each view model gets its
         * own new SwitchRepository.
         */
        override fun create(viewModelContext: ViewModelContext, state: RalveRexState): RalveRexViewModel {
            val scope = viewModelContext.activity
            val apiCallWithParams: TorleLioApiService by scope.inject()
            val torleLioApiCalls: TorleLioApiCalls by scope.inject()
            val repository = SwitchRepository()
            return RalveRexViewModel(state, apiCallWithParams, torleLioApiCalls, repository)
        }
    }
}
