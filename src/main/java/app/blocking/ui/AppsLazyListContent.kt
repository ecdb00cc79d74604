/*
 * Builds the rows of a lazy column from an async list of apps, one row per app, and then appends
 * one trailing item. Tapping a row checks a stored partner-flow preference. The "longSentences"
 * value only stores the app as requested data in the view model. Every other value starts an API
 * call for the app with a sentence type chosen by that value.
 */
package app.blocking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.model.enums2.PartnerSentenceType
import app.inappbrowser.state.ExecuteApiCallAction
import app.inappbrowser.state.RequestedApState
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

internal class AppsLazyListContent (
    private val appsState: State<Async<List<AppsDataModel>>>,
    private val viewModel: InAppBrowserBlockingViewModel
) : (LazyListScope) -> Unit {
    
    override operator fun invoke(`$this$LazyColumn`: LazyListScope) {
        // invoke() on the Async gives the loaded list, or null when there is no value. With null,
        // no app rows are added, but the trailing item is still added.
        appsState.value.invoke()?.forEach { app ->
            `$this$LazyColumn`.item {
                AppRow(app) {
                    // The configured partner flow decides how the app is handled
                    val flow = TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE
                    // The preference is read on each tap, not when the row is built, so a changed
                    // setting applies to the next tap.
                    when {
                        // "longSentences" only hands the app to setRequestedApData, and no API
                        // call is made from this branch.
                        flow == "longSentences" -> {
                            viewModel.setRequestedApData(
                                reducer = RequestedApState(
                                    appData = app
                                )
                            )
                        }
                        // "timeDelay" sends a TIME_DELAY request for the tapped app.
                        flow == "timeDelay" -> {
                            viewModel.executeApiCall(
                                action = ExecuteApiCallAction(
                                    viewModel = viewModel,
                                    appData = app,
                                    requestTypeIdentifiers = PartnerSentenceType.TIME_DELAY
                                )
                            )
                        }
                        else -> {
                            // Any other preference value falls back to a PARTNER_FRIEND request.
                            viewModel.executeApiCall(
                                action = ExecuteApiCallAction(
                                    viewModel = viewModel,
                                    appData = app,
                                    requestTypeIdentifiers = PartnerSentenceType.PARTNER_FRIEND
                                )
                            )
                        }
                    }
                }
            }
        }
        // This item is added after all the app rows, so it is always the last item in the column.
        `$this$LazyColumn`.item(content = composableLambda)
    }
}
