/*
 * Disposal result that does nothing when the effect is disposed.
 */
package text.foundation

import androidx.compose.runtime.DisposableEffectResult

class EmptyCallback : DisposableEffectResult {
    override fun dispose() = Unit
}
