package app.splashscreen

/**
 * Discards its argument, but the cast throws unless it is a non-null Number.
 */
object NoOpFloatLambda : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        (v as Number).toFloat()
    }
}
