package app.splashscreen

/**
 * Shared callback that takes no arguments and does nothing when called.
 */
object EmptyUnitLambda : Function0<Unit> {
    override fun invoke() {
        // no-op lambda
    }
}
