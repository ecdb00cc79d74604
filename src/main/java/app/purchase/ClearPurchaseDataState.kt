package app.purchase

import b3.m_2

internal object ClearPurchaseDataState : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Replaces isShowProgressBar with m_2(null); every other field is copied unchanged.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(isShowProgressBar = m_2(null))
}
