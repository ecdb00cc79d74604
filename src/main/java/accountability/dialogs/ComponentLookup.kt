package accountability.dialogs

import belderel.TorleLioApiService
import android.content.ComponentCallbacks
import org.koin.android.ext.android.get

class ComponentLookup(private val owner: ComponentCallbacks) : Function0<TorleLioApiService> {
    override fun invoke(): TorleLioApiService {
        // Resolves TorleLioApiService from the owner's scope on every call, with no qualifier.
        return owner.get<TorleLioApiService>()
    }
}
