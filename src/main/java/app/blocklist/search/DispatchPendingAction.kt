/*
 * A zero-argument action that branches on a fixed code. Code 8 routes the current state through
 * DispatchDialogByType, code 9 runs the fragment's login check, and any other code does nothing.
 */
package app.blocklist.search

import com.airbnb.mvrx.withState

@ListInternal
class DispatchPendingAction(
    val fragment: BlocklistWhitelistFragment
) : () -> Unit {
    // Action selector; this constructor always picks 9 (login check)
    val code = 9
    override operator fun invoke() {
        when (code) {
            8 -> {
                withState(fragment.viewModel, DispatchDialogByType(fragment))
            }

            9 -> {
                fragment.checkLoginAndProceed()
            }

            else -> {
            }
        }
    }

}
