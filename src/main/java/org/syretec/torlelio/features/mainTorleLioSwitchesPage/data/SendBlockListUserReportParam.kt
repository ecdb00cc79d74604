/*
 * Wraps a single uid string as one immutable parameter value.
 */
package org.syretec.torlelio.features.mainTorleLioSwitchesPage.data

import androidx.annotation.Keep

@Keep
data class SendBlockListUserReportParam(
    val uid: String
)
