/*
 * Mavericks state for the email switch config screen. It has two Async slots that start
 * Uninitialized and a toolbar title read from string resources through the application context.
 */
package app.emailconfig

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig

data class NotificationEmailConfigState(
	val networkCallStatusMessage: Async<String> = Uninitialized,
	val notificationEmailSwitchConfigList: Async<List<NotificationEmailSwitchConfig>> = Uninitialized,
	val toolBarTitle: String = BlockerApplication.context().getString(R.string.notification_email_config_title)
) : MavericksState
