/*
 * Renders a lazy-list item that passes the account-setting callbacks to showActionButtons.
 */
package accountsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.accountsetting.NewAccountSettingCallbacks

@Composable
fun LazyItemScope.SecondaryActionItem(
    action: NewAccountSettingCallbacks
) {
    showActionButtons(action)
}
