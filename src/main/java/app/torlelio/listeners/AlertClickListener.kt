/*
 * Handles clicks on the positive button of the floating alert activity, or on the "buddy and
 * blocking" option of the accountability use-type dialog, depending on the alertType given to the
 * constructor. In the activity case, the alertType extra in the activity's launch intent picks the
 * step. Value 1 relaunches the same activity as a second help-me prompt carrying extra 2. Value 2
 * either asks the user to turn on automatic time or starts the panic timer, 3 opens Wi-Fi
 * settings, and 4 removes device admin and requests uninstall. Any other value just closes the
 * activity. The panic branch writes its status and end time to shared preferences, calls the
 * widget's startPanicTimer, and then starts whatever timer that leaves in SolmeDexAppWidget.timer.
 */
package app.torlelio.listeners

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import accountability.dialogs.AccountabilityPartnerUseTypeOptionDialog
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.torlelio.listeners.OpenSettingsClickListener
import dialogstyle.DialogStyler
import org.joda.time.DateTime
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.AlertFlotingActivity
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.MyDeviceAdminReceiver
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.syretec.torlelio.widgets.SolmeDexAppWidget
import logging.AppLogger

// alertType 0: positive button of AlertFlotingActivity (target is the activity);
// any other value: "buddy and blocking" option (target is the dialog).
class AlertClickListener(
    @JvmField val target: Any,
    @JvmField val alertType: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only alertType and target decide the action. Because target is
     * cast without a check, a mismatched pair throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (alertType) {
            0 -> {
                val activity = target as AlertFlotingActivity
                AppLogger.debug("btnPositiveButton==>>onClick")
                AppLogger.debug("initAction==>>" + activity.intent.hasExtra("alertType"))
                AppLogger.debug("initAction==>>" + activity.intent.getIntExtra("alertType", 0))
                // An activity started without an alertType extra is simply closed.
                if (activity.intent.hasExtra("alertType")) {
                    // This local shadows the constructor's alertType, so from here on the step
                    // comes from the intent, not from the listener.
                    val alertType = activity.intent.getIntExtra("alertType", 0)
                    if (alertType == 1) {
                        // The current alert is finished first, then a new one is started from the
                        // application context. NEW_TASK is required because that context is not an
                        // activity, and CLEAR_TASK clears the existing task so only the second
                        // prompt remains.
                        activity.finish()
                        AppLogger.debug("OPEN_FROM_WIDEGT_HELPME_FIRST==>>")
                        val context = BlockerApplication.ContextHolder.getAppContext()
                        val intent = Intent(context, AlertFlotingActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("alertTitle", activity.getString(R.string.helpme_info_title))
                        intent.putExtra("alertMessage", activity.getString(R.string.helpme_info_title2))
                        // Extra 2 makes the next positive click in the new activity take the timer
                        // branch below.
                        intent.putExtra("alertType", 2)
                        context.startActivity(intent)
                    } else if (alertType == 2) {
                        AppLogger.debug("OPEN_FROM_WIDEGT_HELPME_SECOND==>>")
                        // When automatic time is disabled, no timer is started and the activity is
                        // not finished; instead a dialog whose OK button opens system settings is
                        // shown.
                        if (CommonUtils.isAutoTimeDisabled())
                        {
                            val dialog1 = AlertDialog.Builder(
                                activity
                            )
                            DialogStyler.setMessage(dialog1, R.string.msg_datetime_adjustment)
                            dialog1.setPositiveButton(
                                android.R.string.ok, OpenSettingsClickListener(activity)
                            )
                            val alertDialog = dialog1.create()
                            // The show listener makes the dialog non-cancelable and colors its OK
                            // button. It throws if there is no positive button, so
                            // setPositiveButton must stay before create().
                            alertDialog.setOnShowListener(
                                PositiveButtonColorListener(
                                    alertDialog
                                )
                            )
                            alertDialog.show()
                        }
                        else
                        {
                            activity.finish()
                            // Only IllegalArgumentException is caught here; if one is thrown
                            // partway, preference values already written stay set.
                            try {
                                AnalyticsLogger.logEvent(
                                    "Widget",
                                    AnalyticsLogger.buildClickParams(
                                        "HelpMeAppWidget",
                                        "StartTimer"
                                    )
                                )

                                TorleLioAppSharePref.PANIC_BUTTON_STATUS = true

                                // The end time is now plus HELP_ME_SELECTED_TIME minutes; for
                                // example, 15 selected at 10:00 stores the millis of 10:15.
                                val mutableDate = DateTime().plusMinutes(TorleLioAppSharePref.HELP_ME_SELECTED_TIME)
                                TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME =  mutableDate.millis

                                SolmeDexAppWidget.startPanicTimer()

                                // the timer is read after startPanicTimer() has set it up
                                val newFreeTimer = SolmeDexAppWidget.timer
                                // When the widget leaves no timer, nothing is started, but the
                                // selected time is still reset below.
                                if (newFreeTimer != null) {
                                    newFreeTimer.start()
                                }

                                // After this reset, a later start without a new selection would
                                // compute an end time equal to the current moment.
                                TorleLioAppSharePref.HELP_ME_SELECTED_TIME = 0
                            } catch (e: IllegalArgumentException) {
                                AppLogger.error(e)
                            }
                        }

                    } else if (alertType == 3) {
                        activity.finish()
                        AppLogger.debug("OPEN_FROM_INTERNET_ON_OFF==>>")
                        try {
                            AnalyticsLogger.logEvent(
                                "AppSetup",
                                AnalyticsLogger.buildClickParams(
                                    "AlertFlotingActivity",
                                    "TurnOnInterNetOK"
                                )
                            )
                            // An IllegalArgumentException from the analytics call or from opening
                            // the Wi-Fi screen is logged instead of propagating.
                            activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                        } catch (e: IllegalArgumentException) {
                            AppLogger.error(e)
                        }
                    } else if (alertType == 4) {
                        activity.finish()
                        AppLogger.debug("OPEN_FROM_CHILD_UNISATLL_REQUEST==>>")
                        try {
                            AnalyticsLogger.logEvent(
                                "AppSetup",
                                AnalyticsLogger.buildClickParams(
                                    "AlertFlotingActivity",
                                    "ChildUninstallRequestAlertYes"
                                )
                            )
                            try {
                                // Active device admin is removed first, because Android does not
                                // allow uninstalling a package that is an active device
                                // administrator.
                                val dpm =activity.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                                val mAdminName = ComponentName(
                                    BlockerApplication.ContextHolder.getAppContext(),
                                    MyDeviceAdminReceiver::class.java
                                )
                                if (dpm.isAdminActive(mAdminName))
                                {
                                    // A second manager and component are taken from the
                                    // application context; they name the same receiver as the
                                    // check above.
                                    val mDPM: DevicePolicyManager =
                                        BlockerApplication.ContextHolder.getAppContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                                    val mAdminName1 = ComponentName(
                                        BlockerApplication.ContextHolder.getAppContext(),
                                        MyDeviceAdminReceiver::class.java
                                    )
                                    mDPM.removeActiveAdmin(mAdminName1)
                                }

                                // The package URI is fixed, so the uninstall request always
                                // targets org.syretec.torlelio.
                                val packageURI = Uri.parse("package:org.syretec.torlelio")
                                val uninstallIntent = Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI)
                                uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
                                // NEW_TASK is needed because the request is started from the
                                // application context rather than an activity.
                                uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                BlockerApplication.ContextHolder.getAppContext().startActivity(uninstallIntent)
                            } catch (e: Exception) {
                                AppLogger.error(e)
                            }
                        } catch (e: Exception) {
                            AppLogger.error(e)
                        }
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            }

            else -> {
                // Every non-zero alertType takes this branch and assumes target is the use-type
                // option dialog.
                val dialog = target as AccountabilityPartnerUseTypeOptionDialog
                AnalyticsLogger.logPageClick(
                    "AppSetup",
                    "AccountabilityPartnerUseTypeOptionDialog",
                    "buddy_and_blocking"
                )
                // The highlight moves to the buddy-and-blocking card, which is marked as
                // type 2.
                dialog.applyLightTheme()
                dialog.useAppType = 2
            }
        }
    }
}
