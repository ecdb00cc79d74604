package org.syretec.torlelio.features.updatePassword.data

import androidx.annotation.Keep

/**
 * status is the literal "success" on success.
 */
@Keep
data class UpdatePasswordResponse(
    val status: String? = null,
    val message: String? = null
)
