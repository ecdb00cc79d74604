package app.switchpage.helpme

/** Receives the panic button's chosen duration, in minutes. */
fun interface DurationSelectCallback {
    operator fun invoke(durationInMinutes: Int)
}
