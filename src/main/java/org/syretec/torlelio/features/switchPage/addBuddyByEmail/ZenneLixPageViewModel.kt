/*
 * Verifies a code and then sends a buddy request by e-mail, keeping the request's progress in
 * Mavericks page state. submitVerificationCode marks the request as loading and passes the code to
 * removeSyncRequest. Only a 200 status leads on to sendFriendEmail; any other status stores an
 * error result. sendFriendEmail resets the state and hands the address, with an action that holds
 * this view model, to setAccountabilityPartner. The companion factory gets both API services from
 * the activity through Koin.
 */
package org.syretec.torlelio.features.switchPage.addBuddyByEmail

import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import app.addbuddy.email.ZenneLixPageState
import app.addbuddy.email.ResetStateLambda
import app.addbuddy.email.ShowErrorMessageAction
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData
import org.koin.android.ext.android.inject
import switches.SwitchRepository

class ZenneLixPageViewModel (
    initialState: ZenneLixPageState,
    private val apiWithParamsCalls: TorleLioApiService,
    val torleLioApiCalls: TorleLioApiCalls,
    torleLioSwitchPageDataRepository: SwitchRepository,
) : MavericksViewModel<ZenneLixPageState>(initialState) {
    fun submitVerificationCode(verificationCode: String, emailText: String) {
        // runCatching swallows any throw from the state update, so the code check below is still
        // sent.
        kotlin.runCatching {
            setState {
                copy(
                    requestSendResponse = Loading(),
                )
            }
        }

        torleLioApiCalls.removeSyncRequest(verificationCode) { statusCode ->
            // Only a 200 response lets the buddy request go out.
            if (statusCode == 200) {
                sendFriendEmail(emailText)
            }
            else {
                // Any status other than 200, including other 2xx codes, ends here.
                setState {

                    copy(
                        requestSendResponse = Success(
                            SendTorlelioGeneralEmailData(
                                status = 400,
                                message = BlockerApplication.appContext.getString(R.string.some_error_occurred_please_try_again_later)
                            )
                        )
                    )
                }
            }
        }

    }

    fun sendFriendEmail(
        friendEmail: String
    ) {

        // A failed reset is ignored in the same way, so the partner call still goes out.
        kotlin.runCatching {
            setState(
                ResetStateLambda
            )
        }

        val action = ShowErrorMessageAction(friendEmail, this)
        torleLioApiCalls
            .setAccountabilityPartner(friendEmail, action)
    }

    /** Applies [reducer] to the page state (the e-mail checks write their results through it). */
    fun dispatch(reducer: (ZenneLixPageState) -> ZenneLixPageState) {
        setState(reducer)
    }

    companion object : MavericksViewModelFactory<ZenneLixPageViewModel, ZenneLixPageState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ZenneLixPageState,
        ): ZenneLixPageViewModel {
            // The services are delegated with inject() and are first read in the constructor call
            // below; each create also builds a new SwitchRepository.
            val apiWithParamsCalls: TorleLioApiService by viewModelContext.activity.inject()
            val torleLioApiCalls: TorleLioApiCalls by viewModelContext.activity.inject()
            return ZenneLixPageViewModel(state,
                apiWithParamsCalls, torleLioApiCalls, SwitchRepository())
        }
    }
}
