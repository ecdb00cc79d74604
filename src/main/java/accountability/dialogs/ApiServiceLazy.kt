package accountability.dialogs

import belderel.TorleLioApiService
import android.content.ComponentCallbacks
import di.ComponentScopes
import kotlin.jvm.internal.Reflection

/**
 * Resolves TorleLioApiService from the DI scope of owner each time it is invoked.
 */
class ApiServiceLazy(private val owner: ComponentCallbacks) : Function0<TorleLioApiService> {
    override fun invoke(): TorleLioApiService {
        return ComponentScopes.scopeOf(owner).get(null, Reflection.getOrCreateKotlinClass(TorleLioApiService::class.java))
    }
}
