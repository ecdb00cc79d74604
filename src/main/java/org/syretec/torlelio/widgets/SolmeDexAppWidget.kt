/*
 * Drives a home-screen widget whose label shows either a default title or a live countdown toward
 * a stored end time, and whose tap runs checks before opening a screen. One timer is kept in the
 * companion object so it outlives provider instances. Each tick writes the remaining time into
 * CommonUtils.appTitle and calls callOnUpdateWidget, whose broadcast super.onReceive routes to
 * onUpdate to redraw every instance. onUpdate also wires the tap to a "TitleClickTag" broadcast
 * handled in onReceive. startPanicTimer only builds the timer, so callers must call timer?.start()
 * afterwards, while onEnabled, onDeleted and onDisabled resume or stop it as instances come and
 * go.
 */
package org.syretec.torlelio.widgets

import app.torlelio.listeners.ActivityNavigator
import app.callbacks.StringConcatUtils
import app.callbacks.ToastHelper
import org.joda.time.DateTime
import app.blocker.prompts.CommonUtils
import app.analytics.AnalyticsLogger
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.widget.RemoteViews
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import appcontext.AppContextProvider
import app.toast.makeToast
import app.toast.makeToastFromRes
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.HelpMeFlotingWidgetActivity
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import logging.AppLogger

class SolmeDexAppWidget : AppWidgetProvider() {

    companion object {
        /**
         * Kept in the companion because the system creates a new provider instance for each
         * broadcast, so a per-instance field would not survive between the tap, the ticks and the
         * removal callbacks.
         */
        var timer: CountDownTimer? = null
        /**
         * Set true only from onTick and back to false on finish, cancel or removal; anyone can
         * read it, but only this class can write it.
         */
        var timerRunning = false
            private set


        fun callOnUpdateWidget(){
            // Runs on the main thread and targets every current instance id, so one call refreshes
            // all widgets; with no instances the id array is empty.
            GlobalScope.launch(Dispatchers.Main) {
                val intent = Intent(BlockerApplication.ContextHolder.getAppContext(), SolmeDexAppWidget::class.java)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // Use an array and EXTRA_APPWIDGET_IDS instead of AppWidgetManager.EXTRA_APPWIDGET_ID,
                val ids = AppWidgetManager.getInstance(BlockerApplication.ContextHolder.getAppContext()).getAppWidgetIds(
                    ComponentName(BlockerApplication.ContextHolder.getAppContext(), SolmeDexAppWidget::class.java)
                )
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                // Arrives in onReceive, where super.onReceive hands the update action to onUpdate,
                // which reads appTitle as it is at that moment.
                BlockerApplication.ContextHolder.getAppContext().sendBroadcast(intent)
            }

        }


        /**
         * Cancels any previous timer first so two timers never tick into the same title.
         */
        fun startPanicTimer() {
            timer?.let {
                it.cancel()
                timer = null
                timerRunning = false
            }

            // Duration is the stored end time minus now; an end time 90,000 ms ahead gives about
            // 90 one-second ticks. If the end time has already passed, the duration is zero or
            // negative and the timer finishes as soon as it is started.
            timer = object : CountDownTimer(TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME - DateTime().millis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    timerRunning = true
                    // Each tick replaces the widget title with the remaining time and redraws all
                    // instances.
                    val durationTime = CommonUtils.formatDuration(11, millisUntilFinished)
                    CommonUtils.appTitle = durationTime
                    callOnUpdateWidget()
                }

                override fun onFinish() {
                    timerRunning = false
                    // The status is cleared only while automatic time is on; with it off, the
                    // stored status is left as it was.
                    if(!CommonUtils.isAutoTimeDisabled())
                    TorleLioAppSharePref.PANIC_BUTTON_STATUS = false

                    try {
                        // Restores the default title; an exception while reading the string or
                        // broadcasting is logged rather than thrown out of the timer callback.
                        CommonUtils.appTitle = (
                            BlockerApplication.ContextHolder.getAppContext().getString(R.string.help_me)
                        )

                        callOnUpdateWidget()
                    }catch (e:Exception){
                        AppLogger.logger.error(e)
                    }


                }
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        AppLogger.logger.debug("onDeleted==>>")

        // Stops the countdown only when no widget instance remains.
        val remaining = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, SolmeDexAppWidget::class.java)
        ).filter { it !in appWidgetIds }
        // Compares the current ids minus the ones being removed, so the countdown keeps running
        // while any other instance is still on the home screen.
        if (remaining.isEmpty()) {
            timer?.cancel()
            timer = null
            timerRunning = false
        }

    }



    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget
        // is disabled
        AppLogger.logger.debug("onDisabled==>>")
        // Last instance gone, so the shared timer is stopped and cleared before the removal is
        // logged to analytics.
        timer?.cancel()
        timer = null
        timerRunning = false

        AnalyticsLogger.logEvent(
            "Widget",
            AnalyticsLogger.buildClickParams("HelpMeAppWidget", "widget_remove")
        )

    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is
        // created until the last widget is removed
        AppLogger.logger.debug("onEnabled==>>")


        // Runs when the first instance is added and starts from the default title.
        CommonUtils.appTitle = (
            BlockerApplication.ContextHolder.getAppContext().getString(R.string.help_me)
        )

        // With automatic time off, this warns and keeps the default title without touching the
        // status or the timer.
        if (CommonUtils.isAutoTimeDisabled()) {
            makeToastFromRes(R.string.auto_date_alert,AppContextProvider.getAppContext(),Toast.LENGTH_SHORT).show()

            CommonUtils.appTitle = (
                BlockerApplication.ContextHolder.getAppContext().getString(R.string.help_me)
            )

            callOnUpdateWidget()
        }else{
            // A stored end time still ahead resumes the countdown toward that same time, so a
            // widget re-added mid-countdown continues it; a passed end time just clears the
            // status.
            if (DateTime().isAfter(TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME)) {
                TorleLioAppSharePref.PANIC_BUTTON_STATUS = false
            } else {
                TorleLioAppSharePref.PANIC_BUTTON_STATUS = true
                startPanicTimer()
                timer?.start()
            }
        }

        AnalyticsLogger.logEvent(
            "Widget",
            AnalyticsLogger.buildClickParams("HelpMeAppWidget", "widget_add")
        )

    }



    override fun onReceive(context: Context?, intent: Intent) {
        // Called first so standard widget actions, including the update broadcasts from
        // callOnUpdateWidget, reach onUpdate and the other callbacks; only the tap action
        // continues below.
        super.onReceive(context, intent)
        if ("TitleClickTag" == intent.action) {

            AppLogger.logger.debug("widgetHelpMeTitle==>>"+CommonUtils.appTitle)


            AppLogger.logger.debug(
                "widgetHelpMeTitle==>>"+
                (CommonUtils.appTitle == BlockerApplication.ContextHolder.getAppContext().getString(
                    R.string.help_me
            )))

            AnalyticsLogger.logEvent(
                "Widget",
                AnalyticsLogger.buildClickParams(
                    "HelpMeAppWidget",
                    "widget_click"
                )
            )


            // The tap intent built in onUpdate always carries the id extra; a broadcast with this
            // action but without it, or a null context, does nothing beyond logging.
            if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID) && context != null) {
                // A passed end time means no countdown is active, so the tap runs its checks in
                // order: one-time status, accessibility service, then automatic time.
                if (DateTime().isAfter(TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME)) {
                      if(!TorleLioAppSharePref.ONE_TIME_STATUS) {
                          makeToastFromRes(R.string.app_setting_auth,AppContextProvider.getAppContext(),Toast.LENGTH_SHORT).show()

                        CommonUtils.appTitle = (
                            BlockerApplication.ContextHolder.getAppContext().getString(R.string.help_me)
                        )
                        callOnUpdateWidget()

                        ActivityNavigator.startActivity(BlockerApplication.ContextHolder.getAppContext(), SplashScreenActivity::class.java,Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    }else{
                        if (!CommonUtils.isAccessibilityServiceEnabled()) {

                            CommonUtils.appTitle = (
                                BlockerApplication.ContextHolder.getAppContext().getString(R.string.help_me)
                            )

                            callOnUpdateWidget()

                            makeToastFromRes(R.string.enable_service,AppContextProvider.getAppContext(),Toast.LENGTH_SHORT).show()

                            ActivityNavigator.startActivity(BlockerApplication.ContextHolder.getAppContext(), SplashScreenActivity::class.java,Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        } else if(CommonUtils.isAutoTimeDisabled()){
                            // Sets a fresh end time one minute ahead of now and
                            // starts counting toward it.
                            TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME =   DateTime().plusMinutes(1).millis
                            TorleLioAppSharePref.PANIC_BUTTON_STATUS = true
                            startPanicTimer()
                            timer?.start()
                            callOnUpdateWidget()
                            makeToast(AppContextProvider.getAppContext(),StringConcatUtils.concatThree(BlockerApplication.ContextHolder.getAppContext().getString(R.string.auto_date_alert),"\n\n",BlockerApplication.ContextHolder.getAppContext().getString(R.string.toggle_on_msg)),
                                Toast.LENGTH_LONG
                                ).show()
                        }else{

                            // All checks passed: a running countdown is finished at once so the
                            // title and status reset before the floating screen opens.
                            if (timerRunning){
                                timer?.onFinish()
                            }

                            ActivityNavigator.startActivity(BlockerApplication.ContextHolder.getAppContext(), HelpMeFlotingWidgetActivity::class.java,Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        }
                    }


                }else{
                    // The end time is still ahead, so the tap only redraws and shows a message.
                    // The timer is started only when it is not already running, so repeated taps
                    // never restart it, and it counts toward the stored end time.
                    callOnUpdateWidget()
                    if(CommonUtils.isAutoTimeDisabled()){
                        makeToast(AppContextProvider.getAppContext(),StringConcatUtils.concatThree(BlockerApplication.ContextHolder.getAppContext().getString(R.string.auto_date_alert),"\n\n"
                                ,BlockerApplication.ContextHolder.getAppContext().getString(R.string.toggle_on_msg)),Toast.LENGTH_LONG).show()
                    }else
                        ToastHelper.show(R.string.toggle_on_msg, Toast.LENGTH_SHORT)
                    if(!timerRunning) {
                        TorleLioAppSharePref.PANIC_BUTTON_STATUS = true
                        startPanicTimer()
                        timer?.start()
                    }
                }

            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        AppLogger.logger.debug("onUpdate==>>")



        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.block_me_app_widget)
            // An empty title leaves the layout's own text in place.
            if (CommonUtils.appTitle.isNotEmpty()){
                views.setTextViewText(R.id.appwidget_text, CommonUtils.appTitle)
            }
            val intent = Intent(context, SolmeDexAppWidget::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.action = "TitleClickTag"
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. Because the
            // request code is always 0 and the intents match in component and action, all
            // instances share one PendingIntent; FLAG_UPDATE_CURRENT replaces its extras, so after
            // the loop it carries the last id, and onReceive only checks that the extra is
            // present.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0, intent, flags
            )
            views.setOnClickPendingIntent(R.id.textView, pendingIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

}
