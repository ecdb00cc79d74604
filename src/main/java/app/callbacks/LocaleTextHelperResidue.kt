/*
 * Holds one helper that runs a ComposableLambda with its content, composer and offset, then ends a
 * group on that same composer.
 */
package app.callbacks

import composable.ComposableLambda
import compose.ComposeContentLambda
import compose.ComposerImpl

internal object LocaleTextHelperResidue {
        @JvmStatic
        fun invokeThenFinish(
            offset: Int,
            block: ComposableLambda,
            content: ComposeContentLambda,
            composer: ComposerImpl,
            offsetBeforeFinish: Int
        ) {
            // The block gets offset while endGroup gets offsetBeforeFinish. They are separate
            // arguments and need not be equal.
            block.invoke(content, composer, offset)
            // The group is ended only after the block has run.
            composer.endGroup(offsetBeforeFinish)
        }
}
