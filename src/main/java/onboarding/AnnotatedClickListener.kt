/*
 * Tap handler for annotated text: given a character offset, calls the optional onClick only when a
 * "skip" annotation covers that offset.
 */
package onboarding

import androidx.compose.ui.text.AnnotatedString

class AnnotatedClickListener(
    private val annotatedText: AnnotatedString,
    private val onClick: (() -> Unit)?
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        if (annotatedText.getStringAnnotations(
                "skip",
                position,
                position
            ).firstOrNull() != null
        ) {
            onClick?.invoke()
        }
    }
}
