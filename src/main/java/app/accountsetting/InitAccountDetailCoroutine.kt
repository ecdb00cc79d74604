/*
 * Builds the label/value rows for the account details, taking labels from string resources through
 * the view model's repository context, and values from shared preferences and the current user.
 * Rows are added in a fixed order: chat username, registered email, an optional friend's email,
 * then app version.
 */
package app.accountsetting

import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class InitAccountDetailCoroutine(
    private val viewModel: NewMyAccountSettingViewModel
) {
    fun execute(): ArrayList<Pair<String, String>> {
        val repository = viewModel.dataRepository
        val list = arrayListOf<Pair<String, String>>()
        val context = repository.appContext
        list.add(
            Pair(
                first = context.getString(R.string.torlelio_chat),
                second = TorleLioAppSharePref.CHAT_USERNAME
            )
        )
        list.add(
            Pair(
                first = context.getString(R.string.registered_email),
                second = CommonUtils.getCurrentUser()?.email ?: ""
            )
        )
        // The friend's email row appears only when the decoded preference is non-empty; the value
        // is decoded again to fill the row.
        if (CommonUtils.decodeBase64(
                text = TorleLioAppSharePref.FRIENDEMAIL_SECRET
            ).length > 0
        ) {
            val fr = Pair(
                first = context.getString(R.string.friends_email),
                second = CommonUtils.decodeBase64(
                    text = TorleLioAppSharePref.FRIENDEMAIL_SECRET
                )
            )
            list.add(fr)
        }
        list.add(
            Pair(
                first = context.getString(R.string.app_version),
                second = "1.0.14"
            )
        )
        return list
    }
}
