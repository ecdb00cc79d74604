package featureflags

/**
 * Switches that pick between app behaviours. There is no remote configuration in this build, so
 * every flag keeps its default.
 */
object FeatureFlags {
    /** Whether plans come from RevenueCat's "default" offering rather than the "base" one. */
    fun isEnabled(): Boolean = true
}
