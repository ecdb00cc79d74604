/*
 * A single Function1 whose behaviour is chosen by kind, and target must have the type that the
 * chosen branch casts to. Kind 0 takes a global state and sets its tab text. Kind 1 takes a
 * Throwable and cancels a CancellableRequest. Any other kind takes a confirmation flag and may
 * start account deletion.
 */
package signInSignUp

import belderel.TorleLioApiCalls
import app.accountsetting.NewAccountSettingFragment
import app.accountsetting.SetSecondFlagStateLambda
import app.accountsetting.SignOutResultHandler
import app.common.CancellableRequest

class TabTextAndActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val current = p1 as SignInSignUpGlobalState
                // Example: kind 0 with target listOf("A", "B") returns a state copy whose
                // signInSignUpTabText is ["A", "B"].
                return current.copy(signInSignUpTabText = target as List<String>)
            }
            1 -> {
                val error = p1 as Throwable
                val request = target as CancellableRequest
                request.cancel()
                return kotlin.Unit
            }
            else -> {
                val confirmed = p1 as Boolean
                // On true it sets the second flag on the fragment's view model and only then
                // requests account deletion, with a SignOutResultHandler for that fragment; on
                // false it just returns Unit.
                if (confirmed) {
                    val fragment = target as NewAccountSettingFragment
                    val viewModel = fragment.viewModel
                    viewModel.dispatch(SetSecondFlagStateLambda(true))
                    TorleLioApiCalls().deleteUserAccount(SignOutResultHandler(fragment))
                }
                return kotlin.Unit
            }
        }
    }
}
