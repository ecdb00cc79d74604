/*
 * Adds a click handler to an incoming Modifier while running inside a Composer, the shape a
 * composed modifier body takes, and reuses a remembered interaction source when one exists.
 */
package app.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.InteractionSourceFactory

public class ClickableModifier(public val onClick: Function0<Unit>, public val mode: Int) : Function3<Modifier, Composer, Int, Modifier> {
    public override fun invoke(m: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(1565766632)
        composer.startReplaceableGroup(1452867854)
        val interactionSource = composer.rememberedValue()
        // An empty slot means nothing is remembered yet, so the factory supplies a source;
        // otherwise the stored value is cast back.
        val source = if (interactionSource == Composer.Empty) InteractionSourceFactory.create(composer) else interactionSource as MutableInteractionSource
        composer.endReplaceableGroup()
        // Clicks without a ripple indication
        val result = m.clickable(source, null, onClick = SwitchPageFragment(onClick, if (mode == 0) 0 else 1))
        composer.endReplaceableGroup()
        return result
    }
}
