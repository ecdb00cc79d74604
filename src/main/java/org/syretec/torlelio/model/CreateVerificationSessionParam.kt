/*
 * The request that opens a verification session; platform is "android" unless another value is
 * passed.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class CreateVerificationSessionParam(
    val userId: String,
    val userEmail: String,
    val requestType: String,
    val requestName: String,
    val requestData: String,
    val platform: String = "android"
)
