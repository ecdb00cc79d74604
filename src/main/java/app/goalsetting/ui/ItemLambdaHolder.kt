/*
 * Supplies a single composable lazy-list item that adds empty space at the end of a list, with a
 * height that depends on the stored chat username.
 */
package app.goalsetting.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

internal object ItemLambdaHolder {
    // Bottom spacer item, taller when no chat username has been set
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier =
        Modifier.height(
            if (TorleLioAppSharePref.CHAT_USERNAME.isEmpty()) {
                // An empty username gives 220dp instead of 150dp, so the spacer grows by 70dp.
                220.dp
            } else 150.dp
        ))
    }
}
