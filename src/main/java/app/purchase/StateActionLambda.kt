/*
 * Groups three callbacks behind one Function1, chosen by kind. Kind 0 loads the purchase page tabs
 * for the given state. Kind 1 handles the remove-partner button on the switch page. Any other kind
 * forwards a string message to a captured callback. Both target and p1 are cast according to kind,
 * so a mismatched pairing fails with a ClassCastException.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import app.analytics.AnalyticsLogger
import app.model.enums2.PartnerSentenceType
import kotlinx.coroutines.Dispatchers
import app.dialog.AlertType
import ralverex.RalveRexState
import ralverex.SetRemoveBuddyRequestTypeLambda
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

// kind selects which of the grouped callbacks runs; target is the object that callback captured
internal class StateActionLambda(private val target: Any, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val state = p1 as PurchasePremiumState
                val viewModel = target as NewPurchasePremiumPageViewModel
                viewModel.loadPurchasePageTabs(state)
                return Unit
            }
            1 -> {
                val state = p1 as RalveRexState
                // This runs before any check, so every press is logged whatever alert results.
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "removeButton"
                )
                val viewModel = target as RalveRexViewModel
                // Picks the alert to show, and some branches also act right away; for example,
                // with the switch on and the preference "timeDelay", it sends the request and
                // yields SHOW_TIME_DELAY_REQUEST.
                val alertType = run compute@{
                    // An off buddy switch takes precedence over every preference and status check.
                    if (!state.buddySwitchStatus) {
                        return@compute AlertType.SHOW_SWITCH_OFF_REMOVE_BUDDY
                    }
                    when {
                        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences" ->
                            return@compute AlertType.SHOW_LONG_SENTENCE_DIALOG
                        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "timeDelay" -> {
                            viewModel.sendApRequest(
                                19,
                                PartnerSentenceType.TIME_DELAY
                            )
                            return@compute AlertType.SHOW_TIME_DELAY_REQUEST
                        }
                        else -> when (TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS) {
                            0 -> {
                                viewModel.removeAccountabilityPartner()
                                return@compute AlertType.NONE
                            }
                            1 -> return@compute AlertType.SHOW_PENDING_REQUEST_ALERT
                            2 -> {
                                viewModel.removeAccountabilityPartner()
                                return@compute AlertType.NONE
                            }
                            3 -> return@compute AlertType.SHOW_REQUEST_REJECT_ALERT
                        }
                    }
                    // Reached for any status other than 0 to 3, so no alert is shown.
                    return@compute AlertType.NONE
                }
                try {
                    // The chosen alert is applied through a state-setting lambda; any removal call
                    // above has already run by this point.
                    viewModel.setRemoveBuddyRequestType(SetRemoveBuddyRequestTypeLambda(alertType))
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
                return Unit
            }
            else -> {
                val errorMessage = p1 as String
                (target as Function1<String, Unit>).invoke(errorMessage)
                return Unit
            }
        }
    }
}
