/*
 * Animates the given Animatable to offset when enabled and to minus offset otherwise, suspending
 * while that animation runs.
 */
package app.compose.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun SwitchAnimateCoroutine(enabled: Boolean, animatable: Animatable<Float, AnimationVector1D>, offset: Float) {
    if (enabled) {
        animatable.animateTo(offset)
    } else {
        animatable.animateTo(-offset)
    }
}
