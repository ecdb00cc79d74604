/*
 * Lazy-list item showing a back-to-sign-in link between two spacers; clicking it sets the shared
 * page state to sign-in. The top spacer uses the scaled unit and the bottom one plain dp.
 */
package app.auth.signin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.auth.AuthScreen
import dimens.scaledDp
import org.syretec.torlelio.R

class SignInLinkItem(private val selectedPage: MutableState<AuthScreen>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(24.scaledDp))
        val text = stringResource(id = R.string.back_sign_in)
        // The action is remembered with selectedPage as the key, so the same callback instance is
        // reused until a different state object is passed in.
        backLinkText(
            text = text,
            onClick = remember(selectedPage) { SwitchToSignInAction(selectedPage = selectedPage) }
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
