/*
 * Reducer returning a copy of the screen state with loading off.
 */
package app.ixtenia

object ClearPurchaseStateLambda : (ObdeRenState) -> ObdeRenState {
    override fun invoke(state: ObdeRenState): ObdeRenState =
        state.copy(isLoading = false)
}
