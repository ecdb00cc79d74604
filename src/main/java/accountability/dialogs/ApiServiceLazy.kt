package accountability.dialogs

import belderel.TorleLioApiService
import android.content.ComponentCallbacks
import org.koin.android.ext.android.get

/**
 * Resolves TorleLioApiService from the DI scope of owner each time it is invoked.
 */
class ApiServiceLazy(private val owner: ComponentCallbacks) : Function0<TorleLioApiService> {
    override fun invoke(): TorleLioApiService {
        return owner.get<TorleLioApiService>()
    }
}
