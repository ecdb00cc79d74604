/*
 * Holds a live podcast reply; every field is nullable and defaults to null when absent.
 */
package org.syretec.torlelio.features.torlelioLandingPage.home.data

import androidx.annotation.Keep

@Keep
data class GetLivePodCastResponse(
    val status: String? = null,
    val show: Boolean? = null,
    val registration: Boolean? = null,
    val joinStatus: Boolean? = null,
    val link: String? = null,
    val data: Int? = null,
)
