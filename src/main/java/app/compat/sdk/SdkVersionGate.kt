package app.compat.sdk

import compat.CompatCall2Native
import random.ThreadLocalRandomProvider
import selector.TextSelector
import selector.TextSelectorFallback

/**
 * Picks a [TextSelector] implementation according to the device SDK level.
 */
class SdkVersionGate : CompatCall2Native {

    constructor() : super(0)

    /**
     * The flag is ignored. Both constructors pass 0 to the superclass.
     */
    constructor(flag: Int) : super(0)

    /**
     * SDK below 34 gives the fallback. An unknown SDK (null) compares as not true, so it gets
     * ThreadLocalRandomProvider, the same as 34 and above.
     */
    fun createSelector(): TextSelector =
        if (SdkVersionHolder.sdkInt?.let { it < 34 } == true) TextSelectorFallback()
        else ThreadLocalRandomProvider(0)

    /**
     * Holds the current device's SDK_INT, read through reflection, or null when it
     * cannot be read.
     */
    object SdkVersionHolder {

        /**
         * Uses reflection: Class.forName("android.os.Build\$VERSION").SDK_INT.
         */
        @JvmField
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)
        }
            .getOrNull()
            ?.takeIf { it > 0 } // a non-positive value counts as unknown
    }
}
