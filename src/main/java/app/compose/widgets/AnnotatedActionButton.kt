/*
 * Wraps an AnnotatedButton call in an object usable as a no-argument composable lambda. It
 * forwards the styled AnnotatedString and the other stored values in order.
 */
package app.compose.widgets

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * Every value is captured at construction. onClick stays public, while the visual settings are
 * private.
 */
class AnnotatedActionButton(
    private val modifier: Modifier,
    @ColorRes private val backgroundColor: Int,
    @ColorRes private val contentColor: Int,
    private val annotatedText: AnnotatedString,
    private val enabled: Boolean,
    private val elevation: Float,
    val onClick: () -> Unit,
    val changedFlags: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AnnotatedButton(
            modifier,
            backgroundColor,
            contentColor,
            annotatedText,
            enabled,
            elevation,
            onClick,
        )
    }
}
