package app.features.notification

import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig

interface NotificationEmailConfigSource {

  /**
   * The list is star-projected, so its items come back typed as Any?.
   */
  fun getConfigs() : ArrayList<*>
  fun onConfigChanged(config: NotificationEmailSwitchConfig)
}
