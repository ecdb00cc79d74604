/*
 * Holds optional data, message and status fields, and each one is null unless it is given.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetTorleLioSupportUrlResponse(

    val data: String? = null,

    val message: String? = null,

    val status: Int? = null
)
