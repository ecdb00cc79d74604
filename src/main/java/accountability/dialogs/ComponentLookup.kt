package accountability.dialogs

import belderel.TorleLioApiService
import android.content.ComponentCallbacks
import di.ComponentScopes

class ComponentLookup(private val owner: ComponentCallbacks) : Function0<Any> {
    override fun invoke(): Any {
        // Resolves TorleLioApiService from the owner's scope on every call, with no qualifier.
        return ComponentScopes.scopeOf(owner).get(null, TorleLioApiService::class)
    }
}
