/*
 * The same verification-session fields as the older class, plus an FCM token, premium status, uid
 * and platform.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

import app.blocker.prompts.CommonUtils

@Keep
data class CreateVerificationSessionAndroidParamsNew(
    val userId: String,
    val fcmToken: String,
    val userEmail: String,
    val friendEmail: String,
    val requestType: String,
    val requestName: String,
    val requestSystem: String,
    val requestData: String,
    val premiumStatus: String,
    val uid: String = CommonUtils.getCurrentUser()?.uid ?: "",
    val platform: String = "android"
)
