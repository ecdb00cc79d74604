/*
 * Holds one string and, when invoked inside composition, draws it in bold in the toolbar
 * background colour, differing from BodyTextComposable only in weight.
 */
package app.blocking.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import org.syretec.torlelio.R
import androidx.compose.ui.text.font.FontWeight

internal class TitleTextComposable(private val text: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            color = colorResource(id = R.color.toolbar_bg_color),
            fontWeight = FontWeight.Bold,
        )
    }

}
