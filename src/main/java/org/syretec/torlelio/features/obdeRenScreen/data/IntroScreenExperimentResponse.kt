/*
 * Response envelope for the intro experiment, with status, message and screen data.
 */
package org.syretec.torlelio.features.obdeRenScreen.data

import androidx.annotation.Keep

@Keep
data class IntroScreenExperimentResponse(
    val status: Int?,
    val message: String?,
    val data: IntroScreenData?
)
