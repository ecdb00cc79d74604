/*
 * A reducer that returns a copy of the state with isManageButtonShow set to flag.
 */
package app.accountsetting

class SetFirstFlagStateLambda (val flag: Boolean): ((NewAccountSettingState) -> NewAccountSettingState) {
    override operator fun invoke(oldState: NewAccountSettingState): NewAccountSettingState {
        return oldState.copy(isManageButtonShow = flag)
    }
}
