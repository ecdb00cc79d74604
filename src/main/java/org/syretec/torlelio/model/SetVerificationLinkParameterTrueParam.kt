/*
 * Pairs a user id with a verification link; both fields are required.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SetVerificationLinkParameterTrueParam(
    val userId: String,
    val verificationLink: String
)
