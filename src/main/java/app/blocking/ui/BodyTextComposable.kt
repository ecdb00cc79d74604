/*
 * Holds one string and, when invoked inside composition, draws it as plain text in the toolbar
 * background colour resource.
 */
package app.blocking.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import org.syretec.torlelio.R

internal class BodyTextComposable(private val text: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            color = colorResource(id = R.color.toolbar_bg_color)
        )
    }
}
