package app.obderen

import kotlin.jvm.internal.PropertyReference1Impl
import signInSignUp.SignInSignUpGlobalState

// Property reference to SignInSignUpGlobalState.signInSignUpErrorData, used to select that part of the state.
object SignInSignUpErrorDataReference : PropertyReference1Impl(
    SignInSignUpGlobalState::class.java,
    "signInSignUpErrorData",
    "getSignInSignUpErrorData()Lorg/syretec/torlelio/features/signInSignUpPage/data/SignInSignUpErrorData;",
    0
) {
    /**
     * The cast is unchecked, so any receiver other than SignInSignUpGlobalState throws
     * ClassCastException instead of returning null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignInSignUpGlobalState).signInSignUpErrorData
    }
}
