/*
 * Reads the stored email switch configs through the view model's repository DAO. If nothing comes
 * back, it builds five default entries, each with a new random UUID, and passes them to the DAO
 * one by one.
 */
package app.emailconfig

import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.NotificationEmailConfigViewModel
import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig
import java.util.UUID

/**
 * Coroutine object to load the Notification Email Switch Configuration List.
 * When nothing is stored yet, a default list is created, saved and returned.
 *
 * @property viewModel The NotificationEmailConfigViewModel instance.
 */
class LoadSwitchConfigsCoroutine(private val viewModel: NotificationEmailConfigViewModel) {

	suspend fun load(): List<NotificationEmailSwitchConfig> {
		val repository = viewModel.notificationEmailConfigRepository
		val configs = mutableListOf<NotificationEmailSwitchConfig>()
		val dao = repository.getNotificationEmailConfigDao()
		// A null DAO is handled like an empty table, so control goes on to the default branch.
		if (dao != null) {
			configs.addAll(dao.getConfigs())
		}
		if (configs.isNotEmpty()) {
			return configs
		} else {
			val configSuggestions = mutableListOf<NotificationEmailSwitchConfig>()
			configSuggestions.add(
				NotificationEmailSwitchConfig(
					UUID.randomUUID().toString(),
					"accountability partner related",
					true,
					true,
					true,
					true
				)
			)
			configSuggestions.add(
				NotificationEmailSwitchConfig(
					UUID.randomUUID().toString(),
					"article/video resources",
					true,
					true,
					true,
					true
				)
			)
			// This is the only default entry whose first and third flags are false.
			configSuggestions.add(
				NotificationEmailSwitchConfig(
					UUID.randomUUID().toString(),
					"community (message/call) from peers",
					false,
					true,
					false,
					true
				)
			)
			configSuggestions.add(
				NotificationEmailSwitchConfig(
					UUID.randomUUID().toString(),
					"promotional",
					true,
					true,
					true,
					true
				)
			)
			configSuggestions.add(
				NotificationEmailSwitchConfig(
					UUID.randomUUID().toString(),
					"feedback on the app",
					true,
					true,
					true,
					true
				)
			)
			// The DAO is fetched again for each insert, and the safe call skips the write when it
			// is null. The defaults are still returned in that case, and a later load would then
			// build a new set with new UUIDs.
			for (item in configSuggestions) {
				repository.getNotificationEmailConfigDao()?.insert(item)
				//insert into db
			}
			return configSuggestions
		}
	}
}
