/*
 * Handles a message from an app row: for "directAction" it adds the row's app as a block or
 * whitelist word action, depending on the dialog's showTabs flag, and reports the outcome in the
 * dialog. While the request runs, the dialog's progress bar is shown, its icon hidden and its item
 * container disabled, and the result callback undoes all three before acting on the result. On
 * success the dialog's selection callback gets the stored position and the dialog closes; on
 * failure a short toast appears.
 */
package accountability.dialogs

import android.view.View
import android.widget.Toast
import app.blocker.config.FilterOption
import app.callbacks.ToastHelper
import kotlinx.coroutines.GlobalScope
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import org.syretec.torlelio.model.SelectAppModel
import app.blocker.prompts.CommonUtils
import wordactions.WordActionUtils

class AddAppHandler(
    private val dialog: BlockerAppsDialog,
    private val model: SelectAppModel,
    private val position: Int,
) : (String) -> Unit {

    override fun invoke(message: String) {
        val typeValue = message

        // Any other message is ignored, leaving the dialog untouched.
        if (typeValue == "directAction") {
            dialog.binding.progressBar?.visibility = View.VISIBLE
            dialog.binding.iconImage?.visibility = View.GONE
            CommonUtils.setChildrenEnabled(dialog.binding.itemContainer, false)
            val status = FilterOption.ACTION_ADD
            val webName: String = CommonUtils.getWebOrAppName(model.appPackageName)


            WordActionUtils.setWordAction(
                GlobalScope,
                status,
                NewGetWordActionDataItem(
                    null, if (dialog.showTabs) FilterOption.TYPE_BLOCK.value else FilterOption.TYPE_WHITELIST.value,
                    FilterOption.CATEGORY_APP.value, model.appName, webName, 1, null
                )
            ) { result ->

                dialog.binding.progressBar?.visibility = View.GONE
                dialog.binding.iconImage?.visibility = View.VISIBLE
                CommonUtils.setChildrenEnabled(dialog.binding.itemContainer, true)

                if (result) {
                    dialog.onAppSelected?.invoke(position)
                    dialog.dismiss()
                } else {
                    ToastHelper.showToast(R.string.failed_action, Toast.LENGTH_SHORT)
                }


            }
        }


    }
}
