/*
 * Handles the submit tap for a switch-page card by logging analytics, then storing or validating
 * the typed text. It finishes by showing a toast, closing the card, or handing a copy of the card
 * to the listener. The card-specific branch yields a Pair: the first value says whether to close
 * the card, and the second is a toast message, the marker "sendRequest", or an empty string. Only
 * the final three statements act on that pair.
 */
package app.switchpage.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import app.switchpage.state.SwitchPageListener
import app.model.enums2.CardType
import analytics.AnalyticsClient
import app.analytics.AnalyticsLogger
import analytics.EventProperties
import accessibility.MyAccessibilityServiceUtils
import app.blocker.prompts.CommonUtils
import app.toast.makeToast
import appcontext.AppContextProvider
import app.utils.KeywordUtils
import com.clevertap.android.sdk.CleverTapAPI
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.util.Locale
import kotlin.text.Regex

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain click callback is expected.
 */
class SwitchPageSubmitAction(private val dataModel: SwitchPageDataModel,
                             private val stateHolder: MutableState<TextFieldValue>,
                             private val viewModel: SwitchPageViewModel,
                             private val listener: SwitchPageListener?) : () -> Unit  {
    override fun invoke() {
        when (dataModel.viewType) {
            CardType.CUSTOM_MESSAGE_ON_BW_CARD -> {
                if (stateHolder.value.text.length > 0) AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "bw_custom_message_entered_submit")
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "bw_custom_message_submit")
            }
            CardType.REDIRECT_URL_CARD -> {
                if (stateHolder.value.text.length > 0) AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "redirect_url_entered_submit")
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "redirect_url_submit")
            }
            else -> {}
        }
        val pair = when (dataModel.viewType) {
            CardType.CUSTOM_MESSAGE_ON_BW_CARD -> {
                if (stateHolder.value.text.isEmpty()) {
                    // An empty custom message is replaced by CommonUtils.appName before it is
                    // saved.
                    TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE = CommonUtils.appName
                    true to BlockerApplication.getAppContext().getString(R.string.toast_use_app_name_as_custom_message)
                } else {
                    TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE = stateHolder.value.text
                    true to BlockerApplication.getAppContext().getString(R.string.toast_message_updated_as_custom_message)
                }.also {
                    viewModel.updateItemValue(dataModel, TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE)
                }
            }
            CardType.REDIRECT_URL_CARD -> {
                if (stateHolder.value.text.isEmpty()) {
                    // An empty URL skips every check; the listener later receives
                    // CommonUtils.googleDomain as the redirect URL.
                    false to "sendRequest"
                } else {
                    var url = stateHolder.value.text
                    val removeSpecialChars = Regex(MyAccessibilityServiceUtils.strippedCharsRegex).replace(url, "").replace(" ", "")
                    val lowerCaseUrl = removeSpecialChars.lowercase()
                    // Korean, Chinese and Japanese locales accept entries of 2 characters, while
                    // every other locale needs at least 3.
                    val minWordLenForSearch = if (!(Locale.getDefault().language == "ko" || Locale.getDefault().language == "zh" || Locale.getDefault().language == "ja")) 3 else 2
                    // Runs of dots collapse to one, so "site...com" becomes "site.com".
                    val dupDotLess = Regex("\\.+").replace(lowerCaseUrl, ".")

                    // contains(".") already implies a non-empty string. An entry with no dot, such
                    // as "site", gets the dot-less error.
                    if (dupDotLess.isNotEmpty() && dupDotLess.contains(".")) {
                        // The length counts the dot, so "a.b" (3 characters) passes even in a
                        // 3-character locale.
                        if (dupDotLess.length >= minWordLenForSearch) {
                            val tempUrl = Regex("^(http://www\\.|https://www\\.|http://|https://|www\\.)").replace(dupDotLess, "").trim()
                            CommonUtils.fetchDbData()
                            // The keyword list always starts with "porn" and the FB keyword pref.
                            // The user website pref is appended, with symbols and spaces removed,
                            // only when it is non-empty.
                            val keywords = if (TorleLioAppSharePref.BLOCK_ONLY_USER_WEBSITE.isEmpty()) {
                                "porn,${TorleLioAppSharePref.BLOCK_FB_KEYWORD}"
                            } else {
                                "porn,${TorleLioAppSharePref.BLOCK_FB_KEYWORD},${TorleLioAppSharePref.BLOCK_ONLY_USER_WEBSITE.replace(Regex(MyAccessibilityServiceUtils.symbolCharsRegex), "").replace(" ", "")}"
                            }
                            // The candidate is stripped of symbols, spaces and commas before
                            // matching. Any index other than -1 from indexOfAny rejects it with
                            // error_same_redirect_url.
                            if (KeywordUtils.indexOfAny(tempUrl.replace(Regex(MyAccessibilityServiceUtils.symbolCharsRegex), "").lowercase().replace(" ", "").replace(",", ""), *KeywordUtils.split(keywords)) != -1) {
                                false to BlockerApplication.getAppContext().getString(R.string.error_same_redirect_url)
                            } else {
                                url = tempUrl
                                // An accepted URL is recorded as the user_redirect_url profile
                                // property in both analytics clients before the marker is
                                // returned.
                                AnalyticsClient.getInstance().identify(EventProperties().apply { addOperation(url, "$"+"set", "user_redirect_url") })
                                CleverTapAPI.getDefaultInstance(BlockerApplication.getAppContext())?.pushProfile(mapOf("user_redirect_url" to url))
                                false to "sendRequest"
                            }
                        } else {
                            // Too-short entries get the message that matches the locale's limit of
                            // 2 or 3.
                            if (minWordLenForSearch == 2) {
                                false to BlockerApplication.getAppContext().getString(R.string.redirect_url_min_limit_two)
                            } else {
                                false to BlockerApplication.getAppContext().getString(R.string.redirect_url_min_limit)
                            }
                        }
                    } else {
                        false to BlockerApplication.getAppContext().getString(R.string.error_redirect_url_dot_less)
                    }
                }
            }
            else -> false to ""
        }
        // The "sendRequest" marker is never shown as a toast; any other non-empty text is.
        if (pair.second.isNotEmpty() && pair.second != "sendRequest")
            makeToast(AppContextProvider.getContext(), pair.second, Toast.LENGTH_SHORT).show()
        // Closing takes priority. Otherwise the marker forwards a copy of dataModel to
        // onItemLongClicked, carrying the raw field text, or googleDomain when the field is empty.
        // With a null listener nothing happens.
        if (pair.first) viewModel.updateSelectedModel(null)
        else if (pair.second == "sendRequest") listener?.onItemLongClicked(dataModel.copy(redirectUrl = stateHolder.value.text.ifEmpty { CommonUtils.googleDomain }))
    }
}
