package vpntasks

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import vpn.disableVpn
import kotlin.coroutines.Continuation

/**
 * Coroutine body that turns the VPN filter off once the VPN switch is cleared. [completion] is not
 * used; callers pass null.
 */
class VpnSwitchOffTask(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.log("VpnSwitchOffTask==>>")
        disableVpn(context)
    }
}
