/*
 * Produces the subscription cancellation reasons by resolving six fixed string resources through
 * the repository's app context; the list keeps the order in which they are added.
 */
package app.accountsetting

import org.syretec.torlelio.R
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingViewModel

class InitCancelReasonCoroutine(
    private val viewModel: NewMyAccountSettingViewModel
) {
    fun execute(): ArrayList<String> {
        val repository = viewModel.dataRepository
        val list = arrayListOf<String>()
        val context = repository.appContext
        list.add(context.getString(R.string.no_longer_need_service))
        list.add(context.getString(R.string.switching_to_family_account))
        list.add(context.getString(R.string.financial_reasons))
        list.add(context.getString(R.string.found_alternative_solution))
        list.add(context.getString(R.string.blocker_unavailable))
        // The catch-all option goes last, so it ends the list.
        list.add(context.getString(R.string.other))
        return list
    }
}
