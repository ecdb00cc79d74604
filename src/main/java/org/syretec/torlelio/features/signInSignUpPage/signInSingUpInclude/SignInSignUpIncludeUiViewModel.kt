/*
 * Holds the screen state for a combined sign-in/sign-up block as a Mavericks view model. The
 * companion factory builds the view model from whatever state the framework passes in and returns
 * null for its own starting state. setSignUpMode switches the mode, fourthFlag and three strings
 * from app resources as one group, while the flag setters each change a single field.
 */
package org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude

import uistate.SignInSignUpIncludeUiState

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class SignInSignUpIncludeUiViewModel(initialState: SignInSignUpIncludeUiState) : MavericksViewModel<SignInSignUpIncludeUiState>(initialState) {
    companion object :
        MavericksViewModelFactory<SignInSignUpIncludeUiViewModel, SignInSignUpIncludeUiState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SignInSignUpIncludeUiState
        ): SignInSignUpIncludeUiViewModel {
            return SignInSignUpIncludeUiViewModel(state)
        }

        /**
         * Returning null means this factory provides no starting state, so Mavericks creates the
         * initial state itself.
         */
        override fun initialState(viewModelContext: ViewModelContext): SignInSignUpIncludeUiState? {
            return null
        }
    }

    /**
     * Each setState is a separate reducer applied in order, so the five fields change one after
     * another, not in a single update.
     */
    fun setSignUpMode(toSignUp: Boolean) {
        if (toSignUp) {
            setState { copy(fourthFlag = true) }
            setState { copy(mode = SignMode.SIGN_UP) }
            // The string is read from the application context when the reducer runs, not when the
            // state is first created.
            setState { copy(title = BlockerApplication.context().getString(R.string.sign_up)) }
            setState { copy(buttonText = BlockerApplication.context().getString(R.string.sign_up)) }
            // The bottom text always offers the opposite mode, here signing in for an existing
            // user.
            setState { copy(bottomText = BlockerApplication.context().getString(R.string.exiting_user_sign_in)) }
        } else {
            setState { copy(fourthFlag = false) }
            setState { copy(mode = SignMode.SIGN_IN) }
            setState { copy(title = BlockerApplication.context().getString(R.string.sign_in)) }
            setState { copy(buttonText = BlockerApplication.context().getString(R.string.sign_in)) }
            setState { copy(bottomText = BlockerApplication.context().getString(R.string.new_user_sign_up)) }
        }
    }

    /**
     * Changes only secondFlag and leaves mode and texts as they are.
     */
    fun setSecondFlag(secondFlag: Boolean) {
        setState { copy(secondFlag = secondFlag) }
    }

    fun setFirstFlag(firstFlag: Boolean) {
        setState { copy(firstFlag = firstFlag) }
    }
}
