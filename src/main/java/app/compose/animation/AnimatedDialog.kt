/*
 * Wraps content in an AnimatedVisibility driven by a MutableTransitionState. The caller shows or
 * hides the content by setting targetState, and can read currentState to learn when an animation
 * has finished.
 */
package app.compose.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable

/**
 * Fades and scales [content] in and out as [visibleState] moves between hidden and shown.
 */
@Composable
fun AnimatedDialog(visibleState: MutableTransitionState<Boolean>, content: @Composable () -> Unit) {
    // Enter and exit mirror each other: content grows from 80% to full size while fading in, and
    // shrinks back to 80% while fading out.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn() + scaleIn(initialScale = 0.8f),
        exit = fadeOut() + scaleOut(targetScale = 0.8f)
    ) {
        content()
    }
}
