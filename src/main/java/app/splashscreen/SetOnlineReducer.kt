/*
 * Copies the state with isUserOnline refreshed from a network connectivity check made at call
 * time.
 */
package app.splashscreen

import app.blocker.prompts.ConnectivityAlertReceiver.ConnectivityHelper

object SetOnlineReducer : (SplashScreenState) -> SplashScreenState {
    override fun invoke(receiver: SplashScreenState) = receiver.copy(
        isUserOnline = ConnectivityHelper.isNetworkConnected()
    )
}
