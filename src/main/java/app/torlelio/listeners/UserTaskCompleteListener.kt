package app.torlelio.listeners

import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import events.ListenerGroup
import player.PlayerStateHolder

/**
 * source must be a FirebaseUser for onComplete and a PlayerStateHolder for invoke; any other type
 * throws on the cast.
 */
class UserTaskCompleteListener<T>(private val source: Any) : OnCompleteListener<T>, ListenerGroup.ItemClickListener<Any> {

    override fun invoke(listener: Any) {
        (listener as Player.b_2).k0((source as PlayerStateHolder).currentValue())
    }

    /**
     * Runs whether or not operation succeeded.
     */
    override fun onComplete(operation: Task<T>) {
        (source as FirebaseUser).X().addOnCompleteListener(UserDeleteCompleteListener())
    }
}
