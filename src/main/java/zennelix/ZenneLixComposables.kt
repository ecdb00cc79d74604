package zennelix

import V.a_2

/**
 * Each a_2 wraps one shared singleton: SpacerItem or OutlinedButtonItem.
 */
object ZenneLixComposables {
    @JvmField
    val spacerContent: a_2 = a_2(-55424577, false, SpacerItem.instance)
    @JvmField
    val buttonContent: a_2 = a_2(991461206, false, OutlinedButtonItem.instance)
}
