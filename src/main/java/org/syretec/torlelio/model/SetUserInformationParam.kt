/*
 * Holds a user's account, device, push-token, survey and install-source details as one value;
 * every field is nullable with no default, so each must be passed, even as null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class SetUserInformationParam(
    val uid: String?,
    val role: String?,
    val userEmail: String?,
    val userName: String?,
    val fcmToken: String?,
    val deviceAppVersion: String?,
    val deviceAppVersionCode: Int?,
    val deviceCountry: String?,
    val deviceCurrecyCode: String?,
    val deviceLanguage: String?,
    val deviceName: String?,
    val deviceOsVersion: String?,
    val deviceType: String?,
    val userTimeZone: String?,
    val devicePushId: String?,
    val userRole: String?,
    val userSegmentIntroSurvey: String?,
    val userSegmentIntroSurveyFreeText: String?,
    val installationSource: String?
)
