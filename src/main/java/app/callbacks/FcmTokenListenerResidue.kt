/*
 * Two static helpers: checkAll passes five ints to Validator.check, and setupSlot starts a
 * composer group with the given key, then records a slot holding the content block.
 */
package app.callbacks

import compose.ComposerImpl
import layout.ComposeNodeResetBlock
import validation.Validator

internal object FcmTokenListenerResidue {
        @JvmStatic
        fun checkAll(value1: Int, value2: Int, value3: Int, value4: Int, value5: Int) {
            // Values are checked one by one in argument order, so if a check throws, the later
            // values go unchecked.
            Validator.check(value1)
            Validator.check(value2)
            Validator.check(value3)
            Validator.check(value4)
            Validator.check(value5)
        }

        @JvmStatic
        fun setupSlot(
            int: Int,
            composer2: ComposerImpl,
            dirty1: Int,
            content: ComposeNodeResetBlock
        ) {
            composer2.startGroup(int)
            composer2.recordSlot(
                dirty1,
                content
            )
        }
}
