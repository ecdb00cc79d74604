package app.features.notification

import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig

interface NotificationEmailConfigSource {

  /**
   * Every stored row of notification_email_switch_config.
   */
  fun getConfigs() : ArrayList<NotificationEmailSwitchConfig>
  fun onConfigChanged(config: NotificationEmailSwitchConfig)

  /**
   * Saves one config; a row with the same feature_id is replaced.
   */
  fun insert(config: NotificationEmailSwitchConfig) = onConfigChanged(config)
}
