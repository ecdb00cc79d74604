/*
 * Groups the user, friend email and request details used to create a verification session.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class CreateVerificationSessionAndroidParams(
    val userId: String,
    val userEmail: String,
    val friendEmail: String,
    val requestType: String,
    val requestName: String,
    val requestSystem: String,
    val requestData: String
)
