/*
 * Holds a switch-setting reply that carries only a nullable String status.
 */
package org.syretec.torlelio.features.mainTorleLioSwitchesPage.data

import androidx.annotation.Keep

@Keep
data class SetSwitchApiResponse(
    val status: String?
)
