package org.syretec.torlelio.features.newBlocklistWhitelistPage

import app.blocker.config.ListCategory
import app.blocker.model.AppsListItem
import app.blocklist.search.ApplyListResultLambda
import app.blocklist.search.ClearStateDefault
import app.blocklist.search.FetchWebOrAppDetails
import app.blocklist.search.KeywordPageStateDispatcher
import app.blocklist.search.ModelToggleLambda
import app.blocklist.search.NewKeywordWebsiteAppListState
import app.blocklist.search.ResetStateResult
import app.blocklist.search.SetFlagStateDefault
import app.blocklist.search.SetLoadingStateEmpty
import app.blocklist.search.SetPendingStateDefault
import app.blocklist.search.StateDispatchHandler
import app.blocklist.search.addKeywordWebsiteAppSuspend
import app.blocklist.search.deleteKeywordWebsiteAppSuspend
import app.model.enums2.PartnerSentenceType
import belderel.TorleLioApiService
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * State holder of the block list / whitelist / new-install page. The page's reducer and loader
 * classes (app.blocklist.search) reach the state through updateState, dispatch and execute.
 */
class NewKeywordWebsiteAppListViewModel(
    initialState: NewKeywordWebsiteAppListState,
    val keywordWebsiteAppListRepository: NewBlocklistWhitelistRepo,
    val apiWithParamsCalls: TorleLioApiService,
) : MavericksViewModel<NewKeywordWebsiteAppListState>(initialState) {

    fun updateState(reducer: NewKeywordWebsiteAppListState.() -> NewKeywordWebsiteAppListState) {
        setState(reducer)
    }

    /**
     * Runs action with the current state.
     */
    fun dispatch(action: (NewKeywordWebsiteAppListState) -> Unit) {
        withState(action)
    }

    /**
     * Runs job on dispatcher and writes its Loading, Success or Fail into state through reducer.
     */
    fun <T> execute(
        job: suspend () -> T,
        dispatcher: CoroutineDispatcher,
        reducer: (NewKeywordWebsiteAppListState, Async<T>) -> NewKeywordWebsiteAppListState
    ): Job = job.execute(dispatcher) { reducer(this, it) }

    /**
     * Picks the tab that matches the current list and loads that list.
     */
    fun resetState() {
        withState(StateDispatchHandler(this))
    }

    fun loadInitItems() {
        withState(KeywordPageStateDispatcher(this))
    }

    /**
     * Switches to pageIdentifiers: tab flags, add button and an emptied list, then loads it.
     */
    fun loadPage(pageIdentifiers: ListCategory) {
        ApplyListResultLambda(this, pageIdentifiers).invoke(emptyList<AppsListItem>())
    }

    fun clearPageState() {
        setState(ResetStateResult.instance)
    }

    fun clearToastMessage() {
        setState(SetFlagStateDefault)
    }

    fun clearReloadItems() {
        setState(SetLoadingStateEmpty)
    }

    fun clearPendingAction() {
        setState(ClearStateDefault)
    }

    fun clearDialogContent() {
        setState(SetPendingStateDefault)
    }

    fun setSelectedItem(selectedItem: AppsListItem) {
        setState { copy(selectedAppListItemObj = selectedItem) }
    }

    /**
     * Stores the outcome of an add or remove; a Success makes the page reload its list.
     */
    fun toggleDialogFlag(isSuccess: Boolean) {
        ModelToggleLambda(this).invoke(isSuccess)
    }

    suspend fun addKeywordWebsiteApp(
        keywordWebsite: String,
        tab: String,
        packageName: String,
        callback: ((Boolean) -> Unit)?
    ) {
        addKeywordWebsiteAppSuspend(keywordWebsite, tab, packageName, callback)
    }

    /**
     * Removes the selected entry from the user's list without asking anyone.
     */
    fun deleteSelectedItem() {
        withState { state ->
            val webOrApp = state.selectedAppListItemObj?.webOrApp ?: return@withState
            setState { copy(isItemNewAllBlockOrBlockWhiteDeleteSuccess = Loading()) }
            viewModelScope.launch(Dispatchers.IO) {
                deleteKeywordWebsiteAppSuspend(webOrApp, ModelToggleLambda(this@NewKeywordWebsiteAppListViewModel))
            }
        }
    }

    /**
     * Runs the removal the long-sentence dialog has cleared.
     */
    fun applySelectedItem() {
        deleteSelectedItem()
    }

    /**
     * Asks the partner (or starts the time delay) for the protected change code on the selected
     * entry; the answer comes back as the dialog pair in networkMessageApproveRejectVerification.
     */
    fun request(requestTypes: PartnerSentenceType, actionType: Int) {
        withState(FetchWebOrAppDetails(this, requestTypes, actionType))
    }

    /**
     * Removing a block-list or new-install entry goes through the partner or time-delay gate;
     * whitelist entries are removed directly.
     */
    fun select() {
        withState { state ->
            if (state.isApprovalRequired) {
                val requestTypes =
                    if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "timeDelay") {
                        PartnerSentenceType.TIME_DELAY
                    } else {
                        PartnerSentenceType.PARTNER_FRIEND
                    }
                request(requestTypes, 1004)
            } else {
                deleteSelectedItem()
            }
        }
    }

    companion object :
        MavericksViewModelFactory<NewKeywordWebsiteAppListViewModel, NewKeywordWebsiteAppListState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: NewKeywordWebsiteAppListState,
        ): NewKeywordWebsiteAppListViewModel {
            // The API service comes from Koin through the hosting activity.
            val apiWithParamsCalls: TorleLioApiService by viewModelContext.activity.inject()
            return NewKeywordWebsiteAppListViewModel(state, NewBlocklistWhitelistRepo(), apiWithParamsCalls)
        }
    }
}
