/*
 * Copies the state with user data marked Success; a null userData yields Success holding null.
 */
package app.splashscreen

import com.airbnb.mvrx.Success
import org.syretec.torlelio.model.TorleLioUserData

class SetUserDataReducer(val userData: TorleLioUserData?) :
    (SplashScreenState) -> SplashScreenState {
    override fun invoke(receiver: SplashScreenState) = receiver.copy(
        getAndroidUserData = Success(userData?.data),
    )
}
