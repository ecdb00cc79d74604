/*
 * Drives the splash screen's Mavericks state, with each public method applying one reducer. The
 * user fetch first clears the stored user data, then applies the repository's callback result
 * through a second reducer. Creating the view model also touches the launcher package list and
 * clears the prepared flag. The companion factory builds it with a new repository and the API
 * service taken from the activity's Koin scope.
 */
package org.syretec.torlelio.features.splashScreenPage

import accessibility.MyAccessibilityServiceUtils.launcherPackages
import accessibility.MyAccessibilityServiceUtils.prepared
import belderel.TorleLioApiService
import app.splashscreen.SplashScreenDataRepository
import app.splashscreen.ClearUserDataReducer
import app.splashscreen.SetAutoTimeOffReducer
import app.splashscreen.SetOnlineReducer
import app.splashscreen.SetParentFlowReducer
import app.splashscreen.SetUserDataReducer
import app.splashscreen.SplashScreenState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import org.koin.android.ext.android.inject

class SplashScreenViewModel(
    initialState: SplashScreenState,
    val splashScreenDataRepository : SplashScreenDataRepository,
    val apiCalls : TorleLioApiService
) : MavericksViewModel<SplashScreenState>(initialState) {

    init {
        launcherPackages // touch the package list so its holder is initialized
        prepared = false // Reset Prepared Flag
    }

    /** Re-reads the parent/child mode and the auto-time setting. */
    fun setParentInfo() = setState(SetParentFlowReducer)

    /** Re-checks connectivity. */
    fun setOnlineStatus() = setState(SetOnlineReducer)

    /** Marks whether the auto-time alert is showing. */
    fun setAutoTimeOff(isAlertVisible: Boolean) = setState(SetAutoTimeOffReducer(isAlertVisible))

    /** Fetches the backend user; the state is Loading until it arrives. */
    fun callGetAndroidUser() {
        // This runs before the request, so the old user data is already gone when the callback
        // delivers the new one.
        setState(ClearUserDataReducer)
        splashScreenDataRepository.getAndroidUser(viewModelScope) { userData ->
            setState(SetUserDataReducer(userData))
        }
    }



    /**
     * Mavericks calls create to build the view model, and each call makes a new
     * SplashScreenDataRepository.
     */
    companion object : MavericksViewModelFactory<SplashScreenViewModel, SplashScreenState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SplashScreenState
        ): SplashScreenViewModel {
            // The inject delegate is lazy, so the service is looked up in the activity's Koin
            // scope when it is passed to the constructor below.
            val apiCalls: TorleLioApiService by viewModelContext.activity.inject()
            return SplashScreenViewModel(
                state,
                splashScreenDataRepository = SplashScreenDataRepository(),
                apiCalls = apiCalls
            )
        }
    }

}
