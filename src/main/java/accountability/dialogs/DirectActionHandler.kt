/*
 * Handles the "directAction" message for a KeywordDialog and ignores any other message. It puts
 * the dialog into its loading state and asks WordActionUtils to add the normalized word as a
 * keyword. The request runs in GlobalScope, and its result goes to an ActionLambda built from the
 * dialog and 1.
 */
package accountability.dialogs

import android.view.View
import app.blocker.config.FilterOption
import app.blocker.prompts.CommonUtils
import app.subscription.ActionLambda
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import logging.AppLogger
import wordactions.WordActionUtils
import kotlinx.coroutines.GlobalScope

public class DirectActionHandler(
     val dialog: KeywordDialog,
    val word: String
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        if (message == "directAction") {
            AppLogger.log("==>>addBlockerXToLocalAndFB==2")

            dialog.binding.progressBar?.visibility = View.VISIBLE
            dialog.binding.iconView?.visibility = View.GONE

            // The container's children stay disabled while the request runs, and nothing in this
            // handler turns them back on.
            CommonUtils.setChildrenEnabled(dialog.binding.loadingContainer, false)

            val apiService = WordActionUtils.apiService

            WordActionUtils.setWordAction(
                GlobalScope,
                FilterOption.ACTION_ADD,
                NewGetWordActionDataItem(
                    type = if (dialog.isBlockMode) {
                        FilterOption.TYPE_BLOCK.value
                    } else {
                        FilterOption.TYPE_WHITELIST.value
                    },
                    category = FilterOption.CATEGORY_KEYWORD.value,
                    name = CommonUtils.normalizeText(word)
                ),
                ActionLambda(dialog, 1)
            )
        }
    }
}
