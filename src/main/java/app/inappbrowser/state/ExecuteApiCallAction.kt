package app.inappbrowser.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import switchpage.PartnerRequestLauncher
import app.model.enums2.PartnerSentenceType

/**
 * Puts the approve/reject verification into its pending state and launches the
 * partner or time-delay request on the IO dispatcher; the result is written back
 * to the state through [SuccessDataHandler].
 */
class ExecuteApiCallAction(
    private val viewModel: InAppBrowserBlockingViewModel,
    private val appData: AppsDataModel?,
    private val requestTypeIdentifiers: PartnerSentenceType
): (InAppBrowserBlockingState) -> Unit {

    /**
     * Fixed at 1006, so webOrApp is always the localized app string and never empty.
     */
    private val apRequestCode = 1006

    override fun invoke(state: InAppBrowserBlockingState) {
        // set loading state
        viewModel.markRequestLoading()

        // Stays null when appData is null, while packageName below falls back to an empty string.
        val appName = appData?.appName


        val webOrApp = if (apRequestCode == 20) {""}
        else BlockerApplication.instance.getString(R.string.str_app)


        val packageName = appData?.packageName?: ""


        // The loading state is set first, on the calling thread, so it is in place before the
        // background request can write its result.
        PartnerRequestLauncher.launchPartnerRequest(
            viewModel.viewModelScope,
            requestTypeIdentifiers, apRequestCode, appName,
            webOrAppOriginal = packageName,
            apiWithParamsCalls = viewModel.apiWithParamsCalls,
            successData = SuccessDataHandler(viewModel)
        )
    }
}
