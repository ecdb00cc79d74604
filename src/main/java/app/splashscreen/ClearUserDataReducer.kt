/*
 * Marks the user-data request as loading, with no previous value kept.
 */
package app.splashscreen

import com.airbnb.mvrx.Loading

object ClearUserDataReducer : (SplashScreenState) -> SplashScreenState {
    override fun invoke(receiver: SplashScreenState) = receiver.copy(
        getAndroidUserData = Loading(null),
    )
}
