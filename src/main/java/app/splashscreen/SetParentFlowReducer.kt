/*
 * Copies the state with isAutoTimeOff refreshed from the current automatic-time setting check.
 */
package app.splashscreen

import app.blocker.prompts.CommonUtils

object SetParentFlowReducer : (SplashScreenState) -> SplashScreenState {
    override fun invoke(receiver: SplashScreenState) = receiver.copy(
        isAutoTimeOff = CommonUtils.isAutoTimeDisabled(),
    )
}
