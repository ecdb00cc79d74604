package app.splashscreen

/**
 * Runs when the user goes to the date settings from the auto-time alert: the alert counts as closed,
 * so it is shown again if automatic time is still off when the user comes back.
 */
class AutoTimeSettingsCallback(private val fragment: SplashScreenFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setAutoTimeOff(false)
    }
}
