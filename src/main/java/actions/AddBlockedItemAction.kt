package actions

import accountability.dialogs.BlockerWebsiteDialog
import android.view.View
import android.widget.Toast
import app.blocker.config.FilterOption
import app.blocker.prompts.CommonUtils
import app.callbacks.ToastHelper
import kotlinx.coroutines.GlobalScope
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import wordactions.WordActionUtils

/**
 * Adds the website typed into the website dialog, on "directAction": to the block list in web
 * mode, otherwise to the whitelist. kind is 1 for the website dialog, its only caller.
 */
class AddBlockedItemAction(
    private val kind: Int,
    private val dialog: BlockerWebsiteDialog,
    private val website: String
) : (String) -> Unit {

    override fun invoke(message: String) {
        // Any other message is ignored, as in the keyword and app dialogs.
        if (message != "directAction") return
        AppLogger.log("==>>addWebsiteToLocalAndFB==$kind")

        // Loading state until the backend answers, with the same three steps as submitRequest.
        dialog.binding.progressBar?.visibility = View.VISIBLE
        dialog.binding.iconView?.visibility = View.GONE
        CommonUtils.setChildrenEnabled(dialog.binding.loadingContainer, false)

        WordActionUtils.setWordAction(
            GlobalScope,
            FilterOption.ACTION_ADD,
            NewGetWordActionDataItem(
                type = if (dialog.webMode) FilterOption.TYPE_BLOCK.value else FilterOption.TYPE_WHITELIST.value,
                category = FilterOption.CATEGORY_WEBSITE.value,
                name = website
            )
        ) { result ->
            dialog.binding.progressBar?.visibility = View.GONE
            dialog.binding.iconView?.visibility = View.VISIBLE
            CommonUtils.setChildrenEnabled(dialog.binding.loadingContainer, true)

            // On failure the dialog stays open so the entry can be sent again.
            if (result) {
                dialog.onDone()
                dialog.dismiss()
            } else {
                ToastHelper.showToast(R.string.failed_action, Toast.LENGTH_SHORT)
            }
        }
    }
}
