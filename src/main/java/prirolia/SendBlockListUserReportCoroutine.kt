/*
 * Decides whether a verification mail for the daily report may be sent, and returns a pair of
 * status title and user message. Elapsed time since the stored verification time and the number of
 * mails already sent give a throttle message. The first matching precondition then yields an error
 * message. Only when every check passes is the report request sent. On success the
 * shared-preference counter is incremented, and on the first success the timestamp is recorded.
 */
package prirolia

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Interval
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.mainTorleLioSwitchesPage.data.SendBlockListUserReportParam
import org.syretec.torlelio.features.switchPage.priroLiaPage.PriroLiaPageViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils

internal suspend fun PriroLiaPageViewModel.callWebServiceSendBlockListUserReport(): Pair<String, String> {
    // Joda's Interval throws if the stored start lies after now, so a future timestamp is logged
    // and leaves duration null, which the branches below treat as still waiting.
    val duration: Duration? =
        try {
            val currentTime = DateTime().millis
            Interval(
                TorleLioAppSharePref.SEND_REPORT_EMAIL_VERIFICATION_TIME,
                currentTime,
            ).toDuration()
        } catch (e: Exception) {
            AppLogger.logError(e)
            null
        }
    AppLogger.log("duration==>>$duration")
    // Wait time grows with the number of verification mails already sent
    val finalErrorMessage =
        when (TorleLioAppSharePref.SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT) {
            0 -> ""
            // After one mail the user waits 10 minutes: 540000 ms elapsed gives 540000 / 60000 =
            // 9, which is below 10, so the wait text is returned.
            1 -> {
                // duration.a holds milliseconds
                if (duration == null || duration.millis / 60000L < 10L) BlockerApplication.instance.getString(R.string.wait_for_10) + " 10 " + BlockerApplication.instance.getString(R.string.minutes_to_enter_valid_email)
                else ""
            }
            2 -> {
                // After two mails the wait is one whole hour, counted from the first send because
                // the timestamp is only written while the count is 0.
                if (duration == null || duration.standardHours < 1L) BlockerApplication.instance.getString(R.string.wait_for_10) + " 1 " + BlockerApplication.instance.getString(R.string.hour_to_enter_valid_email)
                else ""
            }
            3 -> {
                // After three mails the wait is 24 whole hours from that same first timestamp.
                if (duration == null || duration.standardHours < 24L) BlockerApplication.instance.getString(R.string.wait_for_10) + " 24 " + BlockerApplication.instance.getString(R.string.hours_to_enter_valid_email)
                else ""
            }
            else -> {
                // From four mails on, or any count outside 0 to 3, the 24-hour message is always
                // returned regardless of elapsed time.
                BlockerApplication.instance.getString(R.string.wait_for_10) + " 24 " + BlockerApplication.instance.getString(R.string.hours_to_enter_valid_email)
            }
        }

    // Stays the approved string unless the request succeeds, so every blocked or failed path
    // returns it with an error text.
    var emailVerificationStatusMessage: String = BlockerApplication.instance.getString(R.string.approved)
    var emailVerificationStatusErrorMessage = ""
    // Branches are tried in order and the first match wins, so an existing partner preference
    // hides every later problem, including the throttle.
    when {
        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE.isNotEmpty() -> {
            emailVerificationStatusErrorMessage = BlockerApplication.instance.getString(R.string.already_approve_buddy_invitation_immediat)
        }

        !TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS -> {
            emailVerificationStatusErrorMessage = BlockerApplication.instance.getString(R.string.enable_status_to_share_data)
        }

        CommonUtils.getCurrentUser()?.uid == null -> {
            emailVerificationStatusErrorMessage = BlockerApplication.instance.getString(R.string.something_went_wrong_please_try_again)
        }
        // The buddy address is stored Base64-encoded and must decode to a valid email before any
        // request is made.
        !CommonUtils.isValidEmail(CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET)) -> {
            emailVerificationStatusErrorMessage = BlockerApplication.instance.getString(R.string.enter_valid_buddy_email)
        }
        finalErrorMessage.isNotEmpty() -> {
            emailVerificationStatusErrorMessage = finalErrorMessage
        }
        else -> {
            // Reached only after the earlier branch found a non-null uid, and the current user is
            // fetched again here for the parameter.
            val param = SendBlockListUserReportParam(CommonUtils.getCurrentUser()!!.uid)
            val response = apiWithParamsCalls.sendDailyReport(param)

            when (response.body?.status) {
                "success" -> {
                    // Records the start of the wait window only on the first success, so later
                    // successes do not move it.
                    if (TorleLioAppSharePref.SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT == 0) {
                        TorleLioAppSharePref.SEND_REPORT_EMAIL_VERIFICATION_TIME = DateTime().millis
                    }
                    TorleLioAppSharePref.SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT = TorleLioAppSharePref.SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT + 1
                    emailVerificationStatusMessage = BlockerApplication.instance.getString(R.string.success)
                    emailVerificationStatusErrorMessage =
                        String.format(BlockerApplication.instance.getString(R.string.verification_email_sent_successfully_on_s), CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET))
                }

                else -> {
                    // A null body or any status other than "success" lands here, using the server
                    // message or a generic network error.
                    emailVerificationStatusErrorMessage = response.body?.message ?: BlockerApplication.instance.getString(R.string.network_error_try_again)
                }
            }
        }
    }
    return Pair(emailVerificationStatusMessage, emailVerificationStatusErrorMessage)
}
