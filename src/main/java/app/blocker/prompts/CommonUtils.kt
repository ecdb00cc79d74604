package app.blocker.prompts

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Shared callback that ignores the subscription result.
 */
object SubscriptionResultCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit // Callback Nothing
}

/**
 * Resolves the scope through Koin on every call instead of keeping it.
 */
class ScopeResolver(commonUtils: CommonUtils) : () -> CoroutineScope {
    private val owner: KoinComponent = commonUtils

    override fun invoke(): CoroutineScope {
        // Retrieve the CoroutineScope from the DI context.
        return owner.get()
    }
}
