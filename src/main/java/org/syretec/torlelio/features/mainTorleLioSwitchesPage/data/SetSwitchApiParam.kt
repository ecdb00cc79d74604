/*
 * Holds the parameters of a switch-setting request; fields the caller leaves out stay null, except
 * uid and role.
 */
package org.syretec.torlelio.features.mainTorleLioSwitchesPage.data

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils

/**
 * uid is read from CommonUtils.getCurrentUser() for each new instance and is null when there is no
 * user; role defaults to "1".
 */
@Keep
data class SetSwitchApiParam(
    val uid: String? = CommonUtils.getCurrentUser()?.uid,
    val role : String? = "1",
    val type: String? = null,
    val switchId: String? = null,
    val friendOptions: String? = null,
    val vpnOptions: String? = null,
    val article: String? = null,
    val message: String? = null,
    val status: Boolean? = null,
    val emergencyStatus: Boolean? = null,
    val partnerUseTypeStatus: Boolean? = null,
    val removeFriendOptions: Boolean? = null
)
