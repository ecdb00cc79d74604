package app.ixtenia

/**
 * Ends loading and keeps every other state field unchanged.
 */
object ClearPurchaseStateLambda : (IntroPremiumPurchaseState) -> IntroPremiumPurchaseState {
    override fun invoke(state: IntroPremiumPurchaseState): IntroPremiumPurchaseState =
        state.copy(isLoading = false)
}
