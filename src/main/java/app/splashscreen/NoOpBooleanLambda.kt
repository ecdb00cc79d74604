package app.splashscreen

/**
 * Discards its argument, but the cast still throws for null or non-Boolean values.
 */
object NoOpBooleanLambda : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        v as Boolean
    }
}
