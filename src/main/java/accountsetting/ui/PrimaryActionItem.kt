/*
 * Renders a lazy-list item that shows the self-restriction header through showHeader, giving it
 * the callbacks object for its actions.
 */
package accountsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.syretec.torlelio.R
import app.accountsetting.NewAccountSettingCallbacks

@Composable
fun LazyItemScope.PrimaryActionItem(
    action: NewAccountSettingCallbacks
) {
    showHeader(stringResource(R.string.enable_self_restriction), action)
}
