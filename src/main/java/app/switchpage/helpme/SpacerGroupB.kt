/*
 * Holds two more prebuilt composable lambdas for lazy list items, built the same way as in
 * SpacerGroupA. Each emits one Spacer from Modifier with 1f and a size of 30f or 24f, and skips
 * when the changed flags test passes.
 */
package app.switchpage.helpme

import androidx.compose.foundation.layout.g_2
import foundation.Spacer
import lambdas.ComposableLambda
import lazylist.ItemScope
import runtime.Composer
import ui.Modifier

object SpacerGroupB {
    val spacer30 = ComposableLambda(
        -1889477229,
        false,
        { _: ItemScope, composer: Composer, changed: Int ->
            // Nothing changed, so the group can be skipped
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Spacer(composer, g_2.c(g_2.b(Modifier, 1f), 30f))
            }
        }
    )

    val spacer24Alt = ComposableLambda(
        -1343084588,
        false,
        { _: ItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This is the same spacer as SpacerGroupA.spacer24, registered under a different
                // lambda key.
                Spacer(composer, g_2.c(g_2.b(Modifier, 1f), 24f))
            }
        }
    )
}
