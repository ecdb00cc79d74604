/*
 * Follows the same remembered-interaction-source steps as ClickableModifier, but takes a callback
 * of either arity and picks how to wrap it from mode.
 */
package app.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.InteractionSourceFactory
import handlers.ClickInvoker

public class ClickableWrapper(public val onClick: Function<*>, public val mode: Int) : Function3<Modifier, Composer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(m: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(1565766632)
        composer.startReplaceableGroup(1452867854)
        val interactionSource = composer.rememberedValue()
        val source = if (interactionSource == Composer.Empty) InteractionSourceFactory.create(composer) else interactionSource as MutableInteractionSource
        composer.endReplaceableGroup()
        // Mode 0 expects a no-argument callback, and any other mode expects a one-argument one.
        // The cast checks only the Function0 or Function1 interface, not its type arguments, so a
        // callback of the wrong arity throws ClassCastException here.
        val handler = if (mode == 0) {
            ClickInvoker(onClick as Function0<Unit>, 2)
        } else {
            ClickInvoker(onClick as Function1<Any?, Unit>, 3)
        }
        val result = m.clickable(source, null, onClick = handler)
        composer.endReplaceableGroup()
        return result
    }
}
