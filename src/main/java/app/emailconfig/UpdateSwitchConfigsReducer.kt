/*
 * Copies the state with only the config list swapped for the given Async value. Its two-argument
 * function shape lets it serve as a reducer.
 */
package app.emailconfig

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig

object UpdateSwitchConfigsReducer : Function2<NotificationEmailConfigState, Async<List<NotificationEmailSwitchConfig>>, NotificationEmailConfigState> {
	override fun invoke(state: NotificationEmailConfigState, it: Async<List<NotificationEmailSwitchConfig>>): NotificationEmailConfigState {
		return state.copy(notificationEmailSwitchConfigList = it)
	}
}
