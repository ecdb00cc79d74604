/*
 * Shows the help-me duration choices as a black full-screen list, but only when the card type is
 * the streak block-me cards; any other type draws nothing. Each card tap goes its own way. The
 * ten-minute card goes straight to confirmation. The custom card records a selection in the
 * help-me view model. The schedule card opens a scheduling fragment for subscribers or the
 * purchase flow otherwise. showHelpMeTimeDialog chains two OK/cancel dialogs, and only after both
 * are confirmed does it store the minutes, update the panic button state, clear the switch page's
 * selected model and notify the listener.
 */
package app.switchpage.helpme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsLogger
import app.blocker.prompts.DialogHelper
import app.solmedex.SolmeDexPageState
import app.solmedex.schedule.SolmeDexScheduleTimeFragment
import app.model.enums2.CardType
import app.navigation.openPremiumPurchase
import app.switchpage.state.SwitchPageListener
import app.switchpage.ui.ActionButton
import app.switchpage.ui.IconCardContent
import app.switchpage.ui.TopBar
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import androidx.compose.ui.graphics.Color
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.solmeDexPage.SolmeDexPageViewModel
import duration.HelpMeDuration as SolmeDexDurationTypeIdentifiers
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import purchase.PurchaseOpenSource

@Composable
fun SwitchPageScreen(switchPageViewModel: SwitchPageViewModel, dataModel: SwitchPageDataModel?, listener: SwitchPageListener?) {
    // The cast throws if the hosting context is not a FragmentActivity; the activity is needed for
    // the fragment manager, the purchase flow and the dialogs.
    val activity = LocalContext.current as FragmentActivity

    // This one view model instance feeds both the card list and SolmeDexScreen below, so the
    // custom selection made here is what that screen's callback later reads.
    val helpMeViewModel = mavericksViewModel<SolmeDexPageViewModel, SolmeDexPageState>()

    // When invoke() on the list yields null, no duration cards are emitted, leaving only the
    // header row and the spacers.
    val helpMeDurationList = helpMeViewModel.collectAsState(SolmeDexPageState::solmeDexDurationTypeDataList)
    val selectedDuration = helpMeViewModel.collectAsState(SolmeDexPageState::selectedDuration)

    // A null dataModel fails this check too, so nothing is composed.
    if (dataModel?.viewType == CardType.STREAK_BLOCK_ME_CARDS) {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.Black),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                item {
                    Row (modifier = Modifier.fillMaxWidth()){
                        Box(modifier = Modifier.weight(1f)) {
                            // Back clears the selected model, the same reset the confirmed help-me
                            // flow performs at its end.
                            TopBar(
                                title = dataModel.cardTitle ?: "",
                                onBackClick = { switchPageViewModel.updateSelectedModel(null) }
                            )
                        }
                        // Done only forwards to the listener; with a null listener the tap does
                        // nothing.
                        ActionButton(
                            buttonText = stringResource(R.string.done),
                            onClick = { listener?.onDialogDismissed() }
                        )
                    }

                }

                item { Spacer(modifier = Modifier.height(30.dp)) }

                // Each pair holds an icon and a duration identifier whose value is the card text;
                // the ten-minute card gets no arrow because it acts at once.
                helpMeDurationList.value.invoke()?.forEach { pair ->
                    item {
                        IconCardContent(
                            icon = pair.first,
                            cardText = pair.second.value,
                            showArrow = pair.second != SolmeDexDurationTypeIdentifiers.TEN_MINUTE,
                            onCardClick = {
                                when (pair.second) {
                                    SolmeDexDurationTypeIdentifiers.TEN_MINUTE -> {
                                        // The minutes are fixed at 10 here, so this path never
                                        // goes through SolmeDexScreen.
                                        showHelpMeTimeDialog(listener, switchPageViewModel, SolmeDexDurationTypeIdentifiers.TEN_MINUTE, 10,activity)
                                    }
                                    SolmeDexDurationTypeIdentifiers.CUSTOM -> {
                                        // Custom only records the selection here; the minutes come
                                        // later through the SolmeDexScreen callback.
                                        helpMeViewModel.setSelectedDuration(SolmeDexDurationTypeIdentifiers.CUSTOM)
                                    }
                                    SolmeDexDurationTypeIdentifiers.Schedule -> {
                                        // Scheduling is gated on the stored subscription flag.
                                        if (TorleLioAppSharePref.SUB_STATUS) {
                                            AnalyticsLogger.logEvent(
                                                "Widget",
                                                AnalyticsLogger.buildClickParams(
                                                    "HelpMeTimeSelectFragment",
                                                    "help_me_schedule"
                                                )
                                            )
                                            // The fragment is added over the current content with
                                            // a back stack entry, so pressing back removes it and
                                            // the existing fragment stays underneath.
                                            val mFragment = SolmeDexScheduleTimeFragment()
                                            activity.supportFragmentManager.beginTransaction()
                                                .add(R.id.clearBlockingContainer, mFragment, "SolmeDexScheduleTimeFragment")
                                                .addToBackStack("SolmeDexScheduleTimeFragment")
                                                .commit()
                                        } else {
                                            // Non-subscribers are sent to the purchase screen,
                                            // tagged with the switch page as the source.
                                            openPremiumPurchase(activity,PurchaseOpenSource.OPEN_FROM_SWITCH_PAGE, false)
                                        }
                                    }

                                    else -> {
                                        // Any other identifier only writes a log line.
                                        AppLogger.log("==>>")
                                    }
                                }
                            }
                        )
                    }
                }
                item { Spacer(modifier = Modifier.height(24.dp)) }
            }


            // Drawn after the list in the same Box, so it sits on top. Its callback supplies
            // minutes as an Int and pairs them with whatever selectedDuration holds when it fires,
            // for example CUSTOM after the custom card was tapped.
            SolmeDexScreen(helpMeViewModel) {
                showHelpMeTimeDialog(listener, switchPageViewModel, selectedDuration.value, it,activity)
            }
        }
    }

}
fun showHelpMeTimeDialog(listener: SwitchPageListener?, model: SwitchPageViewModel,duration: SolmeDexDurationTypeIdentifiers,timeInMin: Int,activity: FragmentActivity) {
    // Analytics separates ten-minute clicks from every other duration, all of which are logged as
    // custom time.
    if (duration == SolmeDexDurationTypeIdentifiers.TEN_MINUTE) {
        AnalyticsLogger.logPageClick("Widget", "SwitchPageFragment", "help_me_time_1")
    } else {
        AnalyticsLogger.logPageClick("Widget", "SwitchPageFragment", "help_me_time_custom_time")
    }


    val knowMoreTitle = activity.getString(R.string._2_minute_fitfingers_is_hard_use_help_me)
    val knowMoreDes =  activity.getString(R.string.oops_blocking_wrong_app_dont_worry_press_continue_instead)
    // The second dialog opens only from the first dialog's confirm lambda, so cancelling either
    // one leaves the preferences and both view models untouched.
    DialogHelper.showOkCancelDialog( activity, knowMoreTitle, knowMoreDes) {
        // Second confirmation before the help-me time is activated
        val title = activity.getString(R.string.you_are_in_help_me_mode)
        val des =  activity.getString(R.string.your_mind_is_making_a_decision_be_kind_to_yourself)
        DialogHelper.showOkCancelDialog( activity, title, des) {
            // The chosen minutes are written to shared preferences before the panic button state
            // is updated; the ten-minute card stores 10.
            TorleLioAppSharePref.HELP_ME_SELECTED_TIME = timeInMin
            model.updatePanicButtonState()
            AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "panicTimeActive")
            // Clearing the selection returns the switch page to its unselected state, as the back
            // button does; the listener call is skipped when the listener is null.
            model.updateSelectedModel(null)
            listener?.onOwnBuddyAdded()
        }
    }
}
