/*
 * Non-cancelable dialog that collects a website or keyword to block, with webMode choosing the
 * message text shown. Its button hands the input to AddWebsiteClickListener, which validates it
 * and, for keyword requests, calls submitRequest. submitRequest shows a progress state,
 * Base64-encodes the item and its prefixed name, and launches a partner request on GlobalScope.
 * The callback passed to that launch restores the controls and shows an alert whose action
 * dismisses this dialog.
 */
package accountability.dialogs

import belderel.TorleLioApiService
import androidx.fragment.app.FragmentActivity as BaseActivity
import app.analytics.AnalyticsLogger
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ui.binding.ActionFormBinding
import app.model.enums2.PartnerSentenceType
import app.torlelio.listeners.KeepSubscriptionClickListener
import kotlinx.coroutines.GlobalScope
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import switchpage.PartnerRequestLauncher
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import java.util.Locale

class BlockerWebsiteDialog(
    contextObj: BaseActivity,
    val webMode: Boolean,
    val onDone: () -> Unit
) : Dialog(contextObj, R.style.DialogTheme) {

    val activity: Activity = contextObj

    /**
     * Assigned in onCreate, which runs on the first show(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActionFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Back presses and taps outside the dialog cannot close it.
        setCancelable(false)
        AnalyticsLogger.logEvent("BlockWhiteListPage", AnalyticsLogger.buildOpenParams("BlockerWebsiteDialog"))
        val activity = this.activity

        if (webMode) {
            binding.messageView?.text = context.getString(R.string.block_suggested)
            binding.inputLayout?.editText?.hint = activity.getString(R.string.enter_url_example)
        } else {
            binding.messageView?.text = context.getString(R.string.block_suggested_keywords)
            binding.inputLayout?.editText?.hint = activity.getString(R.string.enter_url_example)
        }

        binding.button?.setOnClickListener(AddWebsiteClickListener(this))
        binding.iconView?.setOnClickListener(KeepSubscriptionClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun submitRequest(
            dialog: BlockerWebsiteDialog,
            interaction: String,
            message: String,
            apiService: Lazy<TorleLioApiService>,
            sentenceType: PartnerSentenceType
        ) {
            val currentBinding = dialog.binding
            currentBinding.progressBar?.visibility = View.VISIBLE
            currentBinding.iconView?.visibility = View.GONE
            // Controls inside the loading container stay disabled until the completion callback
            // re-enables them.
            CommonUtils.setChildrenEnabled(currentBinding.loadingContainer, false)
            val encryptedInput = CommonUtils.encodeBase64(interaction)
            val encodedMessage = CommonUtils.encodeBase64(message)
            val encodedType = BlockerApplication.getAppContext().getString(R.string.sentence).lowercase(Locale.ROOT)
            // Reading value here resolves the service from the activity's DI scope on the calling
            // thread, before the coroutine starts.
            val service = apiService.value
            val onSuccess = { pair: Pair<String, String> ->
                dialog.binding.progressBar?.visibility = View.GONE
                dialog.binding.iconView?.visibility = View.VISIBLE
                CommonUtils.setChildrenEnabled(dialog.binding.loadingContainer, true)
                DialogHelper.showAlertWithAction(dialog.activity, pair.first, pair.second, DismissDialogAction(dialog))
            }
            // GlobalScope ties the request to the process rather than the dialog, so the callback
            // can run after the dialog is gone and still touch its binding.
            PartnerRequestLauncher.launchPartnerRequest(
                GlobalScope, sentenceType, 1002, encryptedInput, encodedMessage, service, onSuccess
            )
        }
    }
}
