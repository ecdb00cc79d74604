/*
 * A reducer that returns a copy of the state with isShowLoading set to flag.
 */
package app.accountsetting

class SetSecondFlagStateLambda (val flag: Boolean): ((NewAccountSettingState) -> NewAccountSettingState) {
    override operator fun invoke(oldState: NewAccountSettingState): NewAccountSettingState {
        return oldState.copy(isShowLoading = flag)
    }
}
