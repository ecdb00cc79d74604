/*
 * Carries one device's profile as nullable fields, from role and app version to push token,
 * locale, time zone and install source.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Every property defaults to null, so the class also gets a no-argument constructor;
 * deviceLastActive is typed Any? so it accepts any value type.
 */
@Keep
data class FirebaseBaseDeviceInfoModel(
    val deviceType: String? =null,
    val role: String? = null,
    val deviceLoginId: String? = null,
    val deviceAppVersion: String? = null,
    val deviceFcmToken: String? = null,
    val deviceLanguage: String? = null,
    val deviceCountry: String? = null,
    val deviceLastActive: Any? = null,
    val deviceOsVersion: String? = null,
    val deviceCurrecyCode: String? = null,
    val deviceName: String? = null,
    val deviceLoginUserName: String? = null,
    val userTimeZone: String? = null,
    val installationSource: String? = null
)
