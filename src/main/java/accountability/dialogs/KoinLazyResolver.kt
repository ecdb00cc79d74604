package accountability.dialogs

import android.content.ComponentCallbacks
import belderel.TorleLioApiService
import org.koin.android.ext.android.get

/**
 * Resolves TorleLioApiService from the Koin scope of the given component.
 */
internal class KoinLazyResolver(
    private val callbacks: ComponentCallbacks
) : Function0<TorleLioApiService> {
    /**
     * Each call looks the service up again; callers wrap this in lazy so the scope is read once.
     */
    override fun invoke(): TorleLioApiService {
        return callbacks.get()
    }
}
