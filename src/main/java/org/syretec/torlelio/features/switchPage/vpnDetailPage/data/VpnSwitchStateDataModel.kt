package org.syretec.torlelio.features.switchPage.vpnDetailPage.data

import androidx.annotation.Keep

/**
 * One segment of the VPN mode selector: [identifier] 0 is off, 1 normal mode, 2 strict mode;
 * [isActive] marks the current one.
 */
@Keep
data class VpnSwitchStateDataModel(
    val isActive: Boolean? = false,
    val identifier: Int = 0,
    val stateName: String? = null,
)
