package app.download.di

import N.n1_2

/**
 * Reads state.value on every invoke, so it runs whatever function is stored at call time.
 */
class LazyProviderInit(val state: n1_2<() -> Unit>) : () -> Unit {
    override fun invoke() {
        state.value.invoke()
    }
}
