/*
 * A dialog for adding a custom keyword either to the block list or to the allow list, chosen by
 * isBlockMode. onCreate inflates the form, makes the dialog non-cancelable, logs an open event,
 * and sets the message and input hint for the mode before wiring the add button and the close
 * icon. loadWords and DirectActionHandler both use the shared binding to show the loading state
 * while a request runs. When loadWords gets its result, it ends the loading state and shows an
 * alert whose action dismisses this dialog.
 */
package accountability.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import java.util.Locale
import org.syretec.torlelio.R
import androidx.fragment.app.FragmentActivity as BaseActivity
import app.blocklist.search.ReloadAfterCatchAction
import app.ui.binding.ButtonFormBinding
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import app.model.enums2.PartnerSentenceType
import kotlinx.coroutines.GlobalScope
import belderel.TorleLioApiService
import switchpage.PartnerRequestLauncher

public class KeywordDialog(
    contextObj: BaseActivity,
    val isBlockMode: Boolean,
    onDismiss: ReloadAfterCatchAction
) : Dialog(contextObj, R.style.DialogTheme) {
    /**
     * Assigned in onCreate; loadWords and DirectActionHandler read it, so neither may run before
     * the dialog has been created.
     */
    lateinit var binding: ButtonFormBinding
    /**
     * Keeps the FragmentActivity that was passed in, used for the hint strings and as the owner of
     * the result alert.
     */
    val activity: Activity = contextObj
    /**
     * The ReloadAfterCatchAction is stored through its () -> Unit type.
     */
    val onDismiss: () -> Unit = onDismiss

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = getLayoutInflater()
        val binding = ButtonFormBinding.inflate(layoutInflater)
        this.binding = binding
        this.setContentView(binding.root)
        this.setCancelable(false)
        val analyticsLogger = AnalyticsLogger
        val openParams = AnalyticsLogger.buildOpenParams("CustomKeywordDialog")
        analyticsLogger.logEvent("BlockWhiteListPage", openParams)
        // The two modes differ only in the message text and the input hint; the layout and the
        // listeners are the same.
        if (isBlockMode) {
            binding.messageView?.text = this.getContext().getString(R.string.custom_keyword_block)
            val inputLayout = this.binding.inputLayout
            val editText: EditText? = inputLayout?.editText
            // The input layout may have no EditText, and in that case the hint is skipped.
            if (editText != null) {
                editText.hint = activity.getString(R.string.hint_enter_keyword_to_block)
            }
        } else {
            binding.messageView?.text = this.getContext().getString(R.string.custom_keyword_white)
            val inputLayout = this.binding.inputLayout
            val editText: EditText? = inputLayout?.editText
            if (editText != null) {
                editText.hint = activity.getString(R.string.hint_enter_keyword_to_allow)
            }
        }
        val button = this.binding.button
        if (button != null) {
            button.setOnClickListener(KeywordAddClickListener(this))
        }

        this.binding.iconView?.setOnClickListener(DismissClickListener3(this))
    }

    /**
     * Puts the dialog in its loading state: the progress bar is shown, the icon is hidden and
     * the container's children are disabled until successData runs. Then the keyword str (listed
     * as blockName, "1_" or "4_" plus str) goes to the partner or the time delay.
     */
    public fun loadWords(
        str: String,
        blockName: String,
        koin: Lazy<TorleLioApiService>,
        keywordSubText: PartnerSentenceType
    ) {
        val dialog = this
        dialog.binding.progressBar?.visibility = View.VISIBLE
        dialog.binding.iconView?.visibility = View.GONE
        CommonUtils.setChildrenEnabled(dialog.binding.loadingContainer, false)
        // Runs when the partner request finishes. It undoes the loading state and passes
        // pair.first and pair.second to an alert whose action is DismissCallback for this dialog.
        val successData: (Pair<String, String>) -> Unit = { pair ->
            dialog.binding.progressBar?.visibility = View.GONE
            dialog.binding.iconView?.visibility = View.VISIBLE
            CommonUtils.setChildrenEnabled(dialog.binding.loadingContainer, true)
            DialogHelper.showAlertWithAction(dialog.activity, pair.first, pair.second, DismissCallback(dialog))
        }
        // Both the keyword and blockName are normalized before sending. The request runs in
        // GlobalScope with the fixed value 1001, and reading koin.value resolves the lazy service
        // at this point.
        PartnerRequestLauncher.launchPartnerRequest(
            GlobalScope,
            keywordSubText,
            1001,
            CommonUtils.normalizeText(str),
            CommonUtils.normalizeText(blockName),
            koin.value, successData
        )
    }
}
