/*
 * Lazy-list item that draws a titled header whose back action calls the handler's dismiss
 * callback, followed by a fixed spacer. The spacer uses plain dp rather than the scaled unit used
 * by the other items.
 */
package app.auth.signin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import org.syretec.torlelio.R
import signInSignUp.SignInSignUpHandler

class ResetPasswordFooterItem(private val handler: SignInSignUpHandler?) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // A new BackClickAction is built on each recomposition and holds the possibly null
        // handler.
        titleWithBack(
            title = stringResource(R.string.reset_foss_title),
            callback = BackClickAction(handler = handler)
        )

        Spacer(modifier = Modifier.height(200.dp))
    }
}
