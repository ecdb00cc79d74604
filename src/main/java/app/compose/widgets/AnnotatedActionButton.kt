package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * Passes its fields to AnnotatedButton in declared order. Keep the order aligned with
 * AnnotatedButton's parameters.
 */
class AnnotatedActionButton(
    private val modifier: Modifier,
    private val minWidth: Int,
    private val minHeight: Int,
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
            minWidth,
            minHeight,
            annotatedText,
            enabled,
            elevation,
            onClick,
        )
    }
}
