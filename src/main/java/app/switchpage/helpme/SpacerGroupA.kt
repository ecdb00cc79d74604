/*
 * Holds three prebuilt composable lambdas for lazy list items. Each emits one Spacer whose
 * modifier is built from Modifier with 1f and a fixed size of 24f, 16f or 60f. Each lambda ignores
 * its item scope and skips when the changed flags test passes and the composer is skipping.
 */
package app.switchpage.helpme

import androidx.compose.foundation.layout.g_2
import foundation.Spacer
import lambdas.ComposableLambda
import lazylist.ItemScope
import runtime.Composer
import ui.Modifier

object SpacerGroupA {
    val spacer24 = ComposableLambda(
        -1616556829,
        false,
        { _: ItemScope, composer: Composer, changed: Int ->
            // Nothing changed, so the group can be skipped
            if ((changed and 0x51) == 16 && composer.skipping) {
                // Skipping leaves the Spacer emitted earlier in place instead of emitting it
                // again.
                composer.skipToGroupEnd()
            } else {
                Spacer(composer, g_2.c(g_2.b(Modifier, 1f), 24f))
            }
        }
    )
    val spacer16 = ComposableLambda(
        -550818021,
        false,
        { _: ItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Spacer(composer, g_2.c(g_2.b(Modifier, 1f), 16f))
            }
        }
    )
    val spacer60 = ComposableLambda(
        1544586401,
        false,
        { _: ItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Spacer(composer, g_2.c(g_2.b(Modifier, 1f), 60f))
            }
        }
    )
}
