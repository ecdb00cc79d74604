package org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig

import Y8.Y_2
import belderel.TorleLioApiService
import org.koin.android.ext.android.get
import app.emailconfig.LoadSwitchConfigsCoroutine
import emailconfig.NotificationEmailConfigRepository
import app.emailconfig.NotificationEmailConfigState
import app.emailconfig.UpdateSwitchConfigsReducer
import b3.H_2
import b3.L_2
import b3.d0_2

class NotificationEmailConfigViewModel(
    initialState : NotificationEmailConfigState,
    val notificationEmailConfigRepository: NotificationEmailConfigRepository,
    val apiCalls: TorleLioApiService
): H_2<NotificationEmailConfigState>(initialState){

    init {
        // Runs on construction, so every new instance starts its own load.
        loadSwitchConfigs()
    }

    private fun loadSwitchConfigs() = a(LoadSwitchConfigsCoroutine(this),Y_2.b,UpdateSwitchConfigsReducer)

    companion object : L_2<NotificationEmailConfigViewModel, NotificationEmailConfigState>{
        override fun create(viewModelContext: d0_2, state: NotificationEmailConfigState): NotificationEmailConfigViewModel {

            val activity = viewModelContext.a()
            // The lazy is read at once below, so ApiService is resolved while the view model is
            // created.
            val apiCallsLazy = lazy (LazyThreadSafetyMode.SYNCHRONIZED){ activity.get<TorleLioApiService>() }

            val notificationEmailConfigRepository = NotificationEmailConfigRepository()

            return NotificationEmailConfigViewModel(state,notificationEmailConfigRepository,apiCallsLazy.value)
        }
    }

}
