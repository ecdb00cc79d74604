/*
 * Wraps one main switch value as text, which is an empty string unless given.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class IosSwitchStatusObj(
    val mainSwitch: String? = "",
)
