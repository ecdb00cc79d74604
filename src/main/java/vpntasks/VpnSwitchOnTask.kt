package vpntasks

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import vpn.enableVpn
import kotlin.coroutines.Continuation

/**
 * Coroutine body that turns the VPN filter on once the VPN switch is set. [completion] is not used;
 * callers pass null.
 */
class VpnSwitchOnTask(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.log("VpnSwitchOnTask==>>")
        enableVpn(context)
    }
}
