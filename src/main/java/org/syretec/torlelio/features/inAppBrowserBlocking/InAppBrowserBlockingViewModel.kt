/*
 * Mavericks view model for the in-app browser blocking page. Construction starts several
 * background loads, each writing an Async result into its own slot of InAppBrowserBlockingState
 * through a reducer: all installed apps, the user-added list, detected apps, and page tags. It
 * also reads the switch status from preferences and triggers processing of approve/reject
 * notifications. Most public methods only apply a named reducer from the state package, so the
 * page changes state through these calls rather than touching state directly. The companion
 * factory gets its services from Koin through the hosting activity.
 */
package org.syretec.torlelio.features.inAppBrowserBlocking

import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import app.callbacks.WebsiteDataLoader
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.blocker.config.FilterOption
import kotlinx.coroutines.Dispatchers
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.android.ext.android.inject
import app.blocker.prompts.CommonUtils
import app.inappbrowser.state.GetAllAppsList
import app.inappbrowser.state.GetAllDetectedAppsList
import app.inappbrowser.state.GetSelectAppPageTags
import app.inappbrowser.state.InAppBrowserBlockingState
import app.inappbrowser.state.SetResultStateEight
import app.inappbrowser.state.SetResultStateFirst
import app.inappbrowser.state.SetResultStateSecond
import app.inappbrowser.state.SharedPrefStatusState
import app.inappbrowser.state.ClearStateEffect
import app.inappbrowser.state.DeleteDetectedAppFromLocal
import app.inappbrowser.state.InsertAppCoroutine
import app.inappbrowser.state.MultiStateHandler
import app.inappbrowser.state.SetEmptyListState
import app.inappbrowser.state.SetEmptyLoadingState
import app.inappbrowser.state.SetNoItemFoundState
import app.inappbrowser.state.RequestedApState
import app.inappbrowser.state.SetNoneStatusState
import app.inappbrowser.state.SetStateValue
import app.inappbrowser.state.SearchAppsByName
import app.inappbrowser.state.SetResultStateLast

class InAppBrowserBlockingViewModel(
    initialState: InAppBrowserBlockingState,
    val apiWithParamsCalls: TorleLioApiService,
    torleLioApiCalls: TorleLioApiCalls,
) : MavericksViewModel<InAppBrowserBlockingState>(initialState) {


    /**
     * Each execute starts its own coroutine. The loads run concurrently, so their results can
     * arrive in any order, not the order they are launched here.
     */
    init {
        GetAllAppsList().execute(Dispatchers.IO, reducer = SetResultStateEight)
        getUserAddedList()
        GetAllDetectedAppsList().execute(Dispatchers.IO, reducer = SetResultStateFirst)
        setState(SharedPrefStatusState)
        GetSelectAppPageTags().execute(Dispatchers.IO, reducer = SetResultStateSecond)
        // The API calls object is used only here. It is not kept as a field.
        torleLioApiCalls.processApproveRejectNotifications()
    }


    /**
     * Reads the stored word-action data, keeps only entries whose type is the in-app-browser
     * filter value, turns each into an AppsDataModel with its icon, and sorts them by name. When
     * the stored data or its list is null, the result is an empty list. ExecuteReducer puts
     * Loading, then Success or Fail, into allUserAddedAppsList.
     */
    fun getUserAddedList() {
        suspend {
            WebsiteDataLoader.loadWebsiteData(
                TorleLioAppSharePref,
                CommonUtils,
                NewGetWordActionApiResponse::class.java
            )?.data?.let { wordData ->
                wordData.filter { data ->
                    data?.type == FilterOption.TYPE_IN_APP_BROWSER.value
                }.map {
                    // A missing packageName becomes an empty string, and that empty string is also
                    // what the icon lookup receives.
                    AppsDataModel(
                        it?.packageName ?: "",
                        it?.name ?: "",
                        CommonUtils.getAppIcon(
                            it?.packageName ?: ""
                        )
                    )
                }.sortedWith(AppNameComparator())
            } ?: emptyList()
        }.execute(Dispatchers.IO, reducer = ExecuteReducer)
    }


    /** Adds [app] to the user's blocked in-app browsers (a word action), then reloads the list. */
    suspend fun insertNewAppByFullDetails(app: AppsDataModel) {
        // The insert is launched in viewModelScope, so it is cancelled if the view model is
        // cleared.
        InsertAppCoroutine(this, app).insert(viewModelScope)
    }

    /** Drops [app] from the detected apps and reloads them. */
    suspend fun deleteDetectedAppFromLocal(app: AppsDataModel) {
        DeleteDetectedAppFromLocal(this, app).execute()
    }

    fun reloadDetectedApps() {
        GetAllDetectedAppsList().execute(Dispatchers.IO, reducer = SetResultStateFirst)
    }

    fun markUserAddedListLoading() {
        setState(ClearStateEffect)
    }

    fun showEmptyUserAddedList() {
        setState(SetEmptyListState)
    }

    fun clearUserAddedList() {
        setState(SetNoItemFoundState)
    }

    fun markRequestLoading() {
        setState(SetEmptyLoadingState)
    }

    /** Shows the partner or time-delay request's result (title, message). */
    fun setRequestResult(result: Pair<String, String>) {
        // The cast lets setState accept MultiStateHandler as a plain state-to-state function.
        setState(MultiStateHandler(result, 0) as (InAppBrowserBlockingState) -> InAppBrowserBlockingState)
    }

    /** Stores what a long-sentence request is about (the page then shows the dialog). */
    fun setRequestedApData(reducer: RequestedApState) {
        setState(reducer)
    }

    /** Runs a partner or time-delay request with the current state. */
    fun executeApiCall(action: (InAppBrowserBlockingState) -> Unit) {
        // withState hands the action a snapshot of the current state. The action returns nothing,
        // so any state change has to come from later setState calls.
        withState(action)
    }

    /** Applies a page action (e.g. [app.inappbrowser.state.ResetState] once the dialog is shown). */
    fun onAction(reducer: (InAppBrowserBlockingState) -> InAppBrowserBlockingState) {
        setState(reducer)
    }

    fun clearRequestResult() {
        setState(SetNoneStatusState)
    }

    /** Rereads the all-in-app-browsers switch from the preferences. */
    fun refreshSwitchStatus() {
        setState(SharedPrefStatusState)
    }

    fun selectTab(tabIndex: Int) {
        setState(SetStateValue(tabIndex))
    }

    /** Filters all apps by name; the picker shows the result while the query is not empty. */
    fun setSearchQuery(query: String) {
        // The state captured here is the one the search filters against. Each call starts a
        // separate job on the Default dispatcher, and its result is written through
        // SetResultStateLast.
        withState { state ->
            suspend { SearchAppsByName(query, state).search() }.execute(Dispatchers.Default, reducer = SetResultStateLast)
        }
    }

    /**
     * compareValues uses natural, case-sensitive String order, so "Zoom" sorts before "chrome"
     * because uppercase letters come first.
     */
    private class AppNameComparator : Comparator<AppsDataModel> {
        override fun compare(a: AppsDataModel, b: AppsDataModel): Int {
            return compareValues(a.appName, b.appName)
        }
    }

    /**
     * Writes the whole Async value, so the loading and failure states of the user-added list show
     * up in the state as well.
     */
    private object ExecuteReducer :
        Function2<InAppBrowserBlockingState, Async<List<AppsDataModel>>, InAppBrowserBlockingState> {
        override fun invoke(
            state: InAppBrowserBlockingState,
            data: Async<List<AppsDataModel>>,
        ) =
            state.copy(allUserAddedAppsList = data)
    }

    /**
     * Mavericks calls create to build the view model with its initial state.
     */
    companion object : MavericksViewModelFactory<InAppBrowserBlockingViewModel, InAppBrowserBlockingState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: InAppBrowserBlockingState,
        ): InAppBrowserBlockingViewModel {
            // The injected values are lazy delegates. They are resolved from the activity's Koin
            // scope when the constructor call below reads them.
            val apiWithParamsCalls: TorleLioApiService by viewModelContext.activity.inject()
            val torleLioApiCalls: TorleLioApiCalls by viewModelContext.activity.inject()
            return InAppBrowserBlockingViewModel(state, apiWithParamsCalls, torleLioApiCalls)
        }
    }
}
