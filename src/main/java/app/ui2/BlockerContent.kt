/*
 * Holds two reusable composable lambdas: a padded illustration shown for empty lists and a blank
 * gap used as a lazy list item.
 */
package app.ui2

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object BlockerContent {
    val emptyIconContent = @Composable {
        Image(
            painter = painterResource(id = R.drawable.about_deep_space),
            contentDescription = "",
            modifier = Modifier.padding(20.dp)
        )
    }

    /**
     * Typed as a LazyItemScope extension so it can be passed straight in as a lazy list item; a
     * Spacer has no size of its own, so the 100 dp bottom padding alone gives it its height.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 100.dp)
        )
    }
}
