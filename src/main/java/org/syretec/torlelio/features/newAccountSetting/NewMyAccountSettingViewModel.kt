/*
 * Mavericks view model behind the account settings screen. Construction launches three loads:
 * account detail on Default through AccountDetailReducer, subscription detail on Main through
 * PaymentStateLambda, and cancel reasons on Default into subscriptionCancelReasonList. Between
 * these launches it sets the first flag synchronously from the cached subscription JSON. The
 * companion factory supplies a new AppContextHolder and SubscriptionManager and a Koin-injected
 * TorleLioApiCalls. The screen applies its own state changes through dispatch.
 */
package org.syretec.torlelio.features.newAccountSetting

import app.accountsetting.AccountDetailReducer
import app.accountsetting.AppContextHolder
import app.accountsetting.InitAccountDetailCoroutine
import app.accountsetting.InitCancelReasonCoroutine
import app.accountsetting.initSubscriptionDetailCoroutine
import app.accountsetting.NewAccountSettingState
import app.accountsetting.PaymentStateLambda
import app.accountsetting.SetFirstFlagStateLambda
import app.accountsetting.SubscriptionStateLambda
import belderel.TorleLioApiCalls
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.android.ext.android.inject
import app.subscription.SubscriptionManager

class NewMyAccountSettingViewModel(
    initialState: NewAccountSettingState,
    val dataRepository: AppContextHolder,
    val apiCalls: TorleLioApiCalls,
    subscribeViewModel: SubscriptionManager,
) : MavericksViewModel<NewAccountSettingState>(initialState) {

    init {
        // Mavericks calls the reducer first with Loading, then with Success or Fail, so the state
        // passes through a loading stage before the detail arrives.
        suspend { InitAccountDetailCoroutine(this).execute() }.execute(Dispatchers.Default, reducer = AccountDetailReducer)
        // Gson returns null when the stored JSON is null, and the safe call below handles that
        // case.
        val data = Gson().fromJson(
            TorleLioAppSharePref.SUB_STATUS_DATA,
            SubscriptionStatusData::class.java
        )
        // For a String? receiver, equals on null gives false. Plan "lifetime" sets the flag to
        // false; any other plan or no cached data sets it to true.
        if (data?.planId.equals("lifetime")) {
            setState(SetFirstFlagStateLambda(false))
        } else {
            setState(SetFirstFlagStateLambda(true))
        }
        // On the main thread, because building the rows may show a toast.
        suspend { initSubscriptionDetailCoroutine() }.execute(Dispatchers.Main, reducer = PaymentStateLambda)
        // None of the three launches waits for another, so their results can reach the state in
        // any order.
        suspend { InitCancelReasonCoroutine(this).execute() }.execute(Dispatchers.Default) { copy(subscriptionCancelReasonList = it) }
    }

    /** Applies [reducer] to the state; the screen's handlers change flags such as loading through it. */
    fun dispatch(reducer: (NewAccountSettingState) -> NewAccountSettingState) = setState(reducer)

    companion object : MavericksViewModelFactory<NewMyAccountSettingViewModel, NewAccountSettingState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: NewAccountSettingState
        ): NewMyAccountSettingViewModel {
            val repository: AppContextHolder = AppContextHolder()
            // The Koin delegate resolves from the activity's scope the first time it is read,
            // which happens when it is passed to the constructor below.
            val apiCalls: TorleLioApiCalls by viewModelContext.activity.inject()
            val subscribeViewModel = SubscriptionManager()
            return NewMyAccountSettingViewModel(state, repository, apiCalls, subscribeViewModel)
        }
    }
}
