package app.obderen

import kotlin.jvm.internal.PropertyReference1Impl
import signInSignUp.SignInSignUpGlobalState

// Property reference to SignInSignUpGlobalState.isShowEmailSignInSignUpDialog, used to select that part of the state.
object ShowEmailSignInSignUpDialogReference : PropertyReference1Impl(
    SignInSignUpGlobalState::class.java,
    "isShowEmailSignInSignUpDialog",
    "isShowEmailSignInSignUpDialog()Z",
    0
) {
    /**
     * The cast is unchecked, so a receiver that is not SignInSignUpGlobalState throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SignInSignUpGlobalState).isShowEmailSignInSignUpDialog
    }
}
