/*
 * Describes one user's payload: keyword and domain strings, version numbers, premium and device
 * details, streaks and switch flags, with every field nullable.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * talkshow_1, forceUninstall, longestStreak and currentStreak have no default, so every
 * constructor call must pass them, even if only as null.
 */
@Keep
data class TorleLioUserDataObj(
    val deviceLanguageKeyword: String? = "",
    val englishKeyword: String? = "",
    val blockDomains: String? = "",
    val forceUpdateVersion: Int? = 0,
    val premiumInformation: PremiumInformationObj? = null,
    val common_device_details: CommonDeviceDetailsObj? = null,
    val userName: String? = null,
    val PAT_pdf: Boolean? = null,
    val social_media_premium: PremiumInformationObj? = null,
    val accountabilityPartner: String? = null,
    val youtube_click: Boolean? = null,
    val talkshow_1: Boolean?,
    val forceUninstall: Boolean?,
    val longestStreak: TorleLioStreakData?,
    val currentStreak: TorleLioCurrentStreak?,
    val helpingPartner: String? = null,
    val currentApkVersion: Int? = null,
    val forceSwitches: ForceSwitchesData? = null,
)
