package app.purchase

import androidx.compose.ui.platform.GlobalSnapshotManager
import kotlinx.coroutines.channels.Channel

// Kind 2 of StateActionLambda, Compose's GlobalSnapshotManager apply-notification callback
// (library internals merged into the grouped lambda; its flag is private to Compose).
internal class StateActionLambdaResidue(private val target: Any, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            2 -> {
                // compareAndSet lets only the first caller send to the channel while the flag is
                // false.
                if (GlobalSnapshotManager.sent.compareAndSet(false, true)) {
                    (target as Channel<Unit>).trySend(Unit)
                }
                return Unit
            }
        }
        return Unit
    }
}
