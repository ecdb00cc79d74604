/*
 * Combines two Compose callbacks behind one Function3, chosen by kind. Kind 0 turns a Modifier
 * into a clickable one that runs AccountSettingTask for the captured listener. Any other kind
 * invokes captured animated-visibility content with the given scope and composer.
 */
package app.ui.premium

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import app.torlelio.listeners.AccountSettingTask
import app.switchpage.state.SwitchPageListener

// kind selects between the clickable modifier factory and the animated visibility content
internal class VisibilityOrModifierLambda(private val target: Any, private val kind: Int)
    : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            // remembered interaction source; the click shows no indication
            val interactionSource = composer.cache(false) { MutableInteractionSource() }
            // Each click builds a new AccountSettingTask with kind 1 and runs it immediately.
            modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { AccountSettingTask(target as SwitchPageListener, 1)() }
            )
        }
        else -> {
            val scope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            (target as Function3<AnimatedVisibilityScope, Composer, Int, Unit>)
                .invoke(scope, composer, 8)
        }
    }
}
