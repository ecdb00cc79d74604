/*
 * Names setting keys, each with a string value that differs from the enum name, e.g.
 * BW_REDIRECT_URL carries bwRedirectUrl.
 */
package app.model.enums2

enum class SettingKey(val value: String) {
  SWITCH("switch"),
  BLOCK_COUNT("blockCount"),
  BLOCK_SETTING_COUNT("blockSettingCount"),
  ARTICLE_READ_COUNT("articleReadCount"),
  BW_REDIRECT_URL("bwRedirectUrl"),
  BW_CUSTOM_MESSAGE("bwCustomMessage"),
  VPN_NOTIFICATION_CUSTOM_MESSAGE("vpnNotificationCustomMessage"),
  ACCOUNTABILITY_PARTNER_USE_APP_TYPE("accountabilityPartnerUseAppType"),
  NEED_EMERGENCE_PUOFF("needEmergencePUoff"),
}
