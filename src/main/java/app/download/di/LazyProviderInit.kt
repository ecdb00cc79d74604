/*
 * Calls whatever function the Compose state holds, reading it fresh at each invocation.
 */
package app.download.di

import androidx.compose.runtime.State

class LazyProviderInit(val state: State<() -> Unit>) : () -> Unit {
    override fun invoke() {
        state.value.invoke()
    }
}
