package app.purchase

internal class SetEnabledFlagState(private val enabled: Boolean) : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Copies state with isEnabledFlag set to the constructor's value.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(isEnabledFlag = enabled)
}
