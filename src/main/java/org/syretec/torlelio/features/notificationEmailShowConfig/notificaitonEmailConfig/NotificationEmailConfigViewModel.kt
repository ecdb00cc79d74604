/*
 * Keeps the list of notification email switch configs in Mavericks state, loading it at creation
 * and reloading it after each change. Both paths run LoadSwitchConfigsCoroutine on Dispatchers.IO
 * and fold the Loading, Success or Fail result into state through UpdateSwitchConfigsReducer. The
 * companion factory supplies a new repository and the API service from Koin.
 */
package org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig

import kotlinx.coroutines.Dispatchers
import belderel.TorleLioApiService
import org.koin.android.ext.android.get
import app.emailconfig.LoadSwitchConfigsCoroutine
import emailconfig.NotificationEmailConfigRepository
import app.emailconfig.NotificationEmailConfigState
import app.emailconfig.UpdateSwitchConfigsReducer
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig

class NotificationEmailConfigViewModel(
    initialState : NotificationEmailConfigState,
    val notificationEmailConfigRepository: NotificationEmailConfigRepository,
    val apiCalls: TorleLioApiService
): MavericksViewModel<NotificationEmailConfigState>(initialState){

    init {
        // Runs at construction, so the first load starts as soon as Mavericks creates the
        // ViewModel.
        loadSwitchConfigs()
    }

    private fun loadSwitchConfigs() = suspend { LoadSwitchConfigsCoroutine(this).load() }.execute(Dispatchers.IO, reducer = UpdateSwitchConfigsReducer)

    /**
     * Stores [config], replacing the row of its feature, then reloads the list. The shown list
     * stays while the store runs.
     */
    fun updateSwitchConfig(config: NotificationEmailSwitchConfig) = suspend {
        // If the DAO is null the insert is skipped, but the reload below still runs.
        notificationEmailConfigRepository.getNotificationEmailConfigDao()?.insert(config)
        // If the insert or this reload fails, retainValue keeps the previous list in state instead
        // of dropping it.
        LoadSwitchConfigsCoroutine(this).load()
    }.execute(
        Dispatchers.IO,
        retainValue = NotificationEmailConfigState::notificationEmailSwitchConfigList,
        reducer = UpdateSwitchConfigsReducer
    )

    companion object : MavericksViewModelFactory<NotificationEmailConfigViewModel, NotificationEmailConfigState>{
        override fun create(viewModelContext: ViewModelContext, state: NotificationEmailConfigState): NotificationEmailConfigViewModel {

            val activity = viewModelContext.activity
            // The lazy is read at once through value, so the service is resolved from the
            // activity's Koin scope during creation.
            val apiCallsLazy = lazy (LazyThreadSafetyMode.SYNCHRONIZED){ activity.get<TorleLioApiService>() }

            val notificationEmailConfigRepository = NotificationEmailConfigRepository()

            return NotificationEmailConfigViewModel(state,notificationEmailConfigRepository,apiCallsLazy.value)
        }
    }

}
