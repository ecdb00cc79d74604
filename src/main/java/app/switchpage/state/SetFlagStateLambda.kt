/*
 * Returns a copy of the state with premiumSectionActive set to the constructor's enabled value.
 */
package app.switchpage.state

internal class SetFlagStateLambda(private val enabled: Boolean) : (SwitchPageState) -> SwitchPageState {
    override fun invoke(state: SwitchPageState): SwitchPageState =
        state.copy(premiumSectionActive = enabled)

}
