/*
 * Draws a 28 dp close icon, padded 16 dp from the top-left of a lazy list item, and calls the
 * supplied onClose callback on each tap of the icon.
 */
package app.premium.introscreen

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

class CloseButtonItem(val onClose: () -> Unit) {
    /**
     * Because Item is an extension on LazyItemScope, it can only be called from inside a lazy list
     * item block.
     */
    @Composable
    fun LazyItemScope.Item() {
        Box(
            Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The image sets no content description of its own; the semantics modifier adds
            // "close" through CloseSemanticsLambda so accessibility services still announce it.
            Image(
                painter = painterResource(
                    id = R.drawable.ic_close
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .composed { clickable(onClick = onClose) }
                    .semantics(mergeDescendants = false, properties = CloseSemanticsLambda)
            )
        }
    }
}
