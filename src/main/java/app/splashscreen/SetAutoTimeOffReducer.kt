/*
 * Copies the state, setting whether the auto-time alert counts as visible.
 */
package app.splashscreen

class SetAutoTimeOffReducer(val autoTimeOff: Boolean) :
    (SplashScreenState) -> SplashScreenState {
    override fun invoke(receiver: SplashScreenState) = receiver.copy(
        isAutoTimeAlertVisible = autoTimeOff,
    )
}
