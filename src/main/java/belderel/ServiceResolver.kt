/*
 * Resolves the TorleLio API service from Koin each time it is invoked.
 */
package belderel

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

private class ServiceResolver(
    private val component: KoinComponent,
) : () -> TorleLioApiService {
    override fun invoke(): TorleLioApiService {
        val component = component
        val definition = TorleLioApiService::class
        // A scoped component resolves from its own scope; any other component uses the global Koin
        // instance. Neither path passes a qualifier or parameters.
        if (component is KoinScopeComponent) {
            return component.scope.get(definition, null, null)
        }
        val koin = component.getKoin()
        return koin.get(definition, null, null)
    }
}
