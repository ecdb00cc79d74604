/*
 * Validates the text typed into the website dialog, normalises it into a domain or keyword, and
 * routes it to a block action. Web mode adds the item at once. Keyword mode either opens a
 * long-sentence dialog or sends a partner request through BlockerWebsiteDialog.submitRequest,
 * depending on a stored preference. A validation failure sets an error on the input layout and
 * returns before analytics are logged.
 */
package accountability.dialogs

import accessibility.MyAccessibilityServiceUtils
import actions.AddBlockedItemAction
import app.analytics.AnalyticsLogger
import android.view.View
import app.model.enums2.PartnerSentenceType
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import switchpage.OptionalUnitCallback
import app.blocker.prompts.CommonUtils
import java.util.Locale

class AddWebsiteClickListener(private val dialog: BlockerWebsiteDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentDialog = dialog
        val userInput = currentDialog.binding.inputLayout?.editText?.text?.toString() ?: ""
        val locale = Regex(MyAccessibilityServiceUtils.strippedCharsRegex).replace(userInput, "")
        val lang = Locale.getDefault().language
        // Korean, Chinese and Japanese need at least 2 characters; every other language needs 3.
        val minLength = if (lang == "ko" || lang == "zh" || lang == "ja") 2 else 3
        val input = locale.replace(" ", "").lowercase(Locale.getDefault()).replace("\\.+".toRegex(), ".")
        val interaction = when {
            input.isEmpty() || !input.contains(".") -> {
                currentDialog.binding.inputLayout.error = currentDialog.activity.getString(R.string.invalid_url)
                return
            }
            input.length < minLength -> {
                currentDialog.binding.inputLayout.error = if (minLength == 2) currentDialog.activity.getString(R.string.invalid_url_length_2) else currentDialog.activity.getString(R.string.invalid_url_length_3)
                return
            }
            input.length > 50 -> {
                currentDialog.binding.inputLayout.error = currentDialog.activity.getString(R.string.invalid_url_length_max)
                return
            }
            else -> Regex("^(http://www\\.|https://www\\.|http://|https://|www\\.)").replaceFirst(input, "")
        }
        // A value equal to the stored redirect URL is rejected as a duplicate only in web mode,
        // and only when that URL differs from the Google domain.
        if (interaction == TorleLioAppSharePref.REDIRECT_CUSTOM_URL) {
            if (TorleLioAppSharePref.REDIRECT_CUSTOM_URL != CommonUtils.googleDomain && currentDialog.webMode) {
                currentDialog.binding.inputLayout.error = currentDialog.activity.getString(R.string.invalid_url_dup)
                return
            }
        }
        val processedInteraction = interaction.trim()
        val redirect = processedInteraction
        // The prefix marks the item kind, "2_" for websites and "5_" for keywords, and
        // checkBlockName receives the prefixed name.
        val message = "${if (currentDialog.webMode) "2_" else "5_"}$redirect"
        if (CommonUtils.checkBlockName(message)) {
            val onActionConfirmed = AddBlockedItemAction(1, currentDialog, redirect)
            // The API service is resolved lazily, and only when submitRequest reads its value.
            val apiService = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiServiceLazy(currentDialog.activity))
            if (currentDialog.webMode) {
                onActionConfirmed.invoke("directAction")
            } else {
                val preference = TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE
                if (preference == "longSentences") {
                    val callback = DirectActionCallback2(onActionConfirmed, currentDialog)
                    val view = LongSentenceDialog(currentDialog.activity, 11, OptionalUnitCallback(callback))
                    view.show()
                } else {
                    val sentenceType = if (preference == "timeDelay") PartnerSentenceType.TIME_DELAY else PartnerSentenceType.PARTNER_FRIEND
                    BlockerWebsiteDialog.submitRequest(currentDialog, redirect, message, apiService, sentenceType)
                }
            }
        } else {
            // When checkBlockName rejects the name, the dialog closes without adding anything.
            currentDialog.dismiss()
        }
        AnalyticsLogger.logEvent("BlockWhiteListPage", AnalyticsLogger.buildClickParams("BlockerWebsiteDialog", "block_web_add"))
    }
}
