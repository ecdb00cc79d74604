/*
 * Runs a home-screen widget that shows a rotating title, the days since an active goal started and
 * that goal's target length. onUpdate builds the views for each widget id and advances a title
 * index stored in TorleLioAppSharePref. It also sets a click broadcast with action "TitleClickTag"
 * that targets this same class. onReceive handles that broadcast: it records a click event,
 * requests a widget refresh, then opens StreakInfoActivity or shows a sign-in toast. onEnabled and
 * onDisabled record add and remove events through the same two analytics calls.
 */
package org.syretec.torlelio.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews

import analytics.AnalyticsClient

import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import splitties.bundle.putExtras

import app.blocker.prompts.CommonUtils

import org.joda.time.DateTime

import app.callbacks.ToastHelper

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import logging.AppLogger

import org.syretec.torlelio.R
import org.syretec.torlelio.activities.StreakInfoActivity
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetUserGoalListDisplayData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.json.JSONObject

class StreakAppWidget : AppWidgetProvider() {

    companion object {
        /**
         * Each call builds a new list of six localized titles, so valid indexes are 0 to 5. The
         * order of the list is the order in which onUpdate shows the titles.
         */
        fun getInstance(): ArrayList<String> {
            val titles = ArrayList<String>()
            titles.add(BlockerApplication.getContext().getString(R.string.switch_on_day_widget_title_1_new))
            titles.add(BlockerApplication.getContext().getString(R.string.switch_on_day_widget_title_2_new))
            titles.add(BlockerApplication.getContext().getString(R.string.switch_on_day_widget_title_3_new))
            titles.add(BlockerApplication.getContext().getString(R.string.switch_on_day_widget_title_4_new))
            titles.add(BlockerApplication.getContext().getString(R.string.switch_on_day_widget_title_5_new))
            titles.add(BlockerApplication.getContext().getString(R.string.switch_on_day_widget_title_6_new))
            return titles
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        AppLogger.debug("onDeleted==>>")
    }

    /**
     * The framework calls this when the last instance of this widget is removed, unlike onDeleted,
     * which runs for every removed instance.
     */
    override fun onDisabled(context: Context) {
        AppLogger.debug("onDisabled==>>")
        // when user remove widget
        val hashMap = HashMap<String, Any>()
        // With simpleName, the value becomes "StreakAppWidget_widget_remove". The add and click
        // events follow the same pattern.
        hashMap["click"] = "${StreakAppWidget::class.java.simpleName}_widget_remove"
        // Each analytics sink has its own try block, so an exception in one still lets the other
        // send the event.
        try {
            AnalyticsClient.getInstance().logEvent(
                "Widget", JSONObject(
                    Gson().toJson(hashMap)
                )
            )
        } catch (e: Exception) {
            AppLogger.error(e)
        }
        try {
            // The safe call skips the push when no default CleverTap instance is available.
            val cInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.getContext())
            cInstance?.pushEvent(
                "Widget",
                hashMap
            )
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    /**
     * The framework calls this when the first instance of this widget is placed.
     */
    override fun onEnabled(context: Context) {
        AppLogger.debug("onEnabled==>>")
        val hashMap = HashMap<String, Any>()
        // when user add widget
        hashMap["click"] = "${StreakAppWidget::class.java.simpleName}_widget_add"
        try {
            AnalyticsClient.getInstance().logEvent(
                "Widget", JSONObject(
                    Gson().toJson(hashMap)
                )
            )
        } catch (e: Exception) {
            AppLogger.error(e)
        }
        try {
            val cInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.getContext())
            cInstance?.pushEvent(
                "Widget",
                hashMap
            )
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // The superclass sends the standard widget actions to onUpdate and the other callbacks.
        // Only the custom click action reaches the branch below.
        super.onReceive(context, intent)
        if ("TitleClickTag" == intent.action) {
            // on widget clicked
            val hashMap = HashMap<String, Any>()
            hashMap["click"] = "${StreakAppWidget::class.java.simpleName}_widget_click"
            try {
                AnalyticsClient.getInstance().logEvent(
                    "Widget", JSONObject(
                        Gson().toJson(hashMap)
                    )
                )
            } catch (e: Exception) {
                AppLogger.error(e)
            }
            try {
                val cInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.getContext())
                cInstance?.pushEvent(
                    "Widget",
                    hashMap
                )
            } catch (e: Exception) {
                AppLogger.error(e)
            }
            AppLogger.debug("${"StreakAppWidget"}==>>${intent.action}")
            // Only the intent built in onUpdate carries this extra, so other broadcasts with this
            // action do nothing past the logging.
            if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID) && context != null) {
                AppLogger.debug("${"StreakAppWidget"}==>>callOnUpdateWidget==>>")
                CommonUtils.updateWidget(StreakAppWidget::class.java)
                val user = CommonUtils.getCurrentUser()
                // The activity opens only for a signed-in user; otherwise the user sees a sign-in
                // toast.
                if (user?.uid != null) {
                    val applicationContext = BlockerApplication.getContext()
                    val i = Intent(applicationContext, StreakInfoActivity::class.java).setFlags(268468224)
                    // Opens the streak screen on its page 2.
                    i.putExtras(StreakInfoActivity.OpenFromArgs) {
                        openFrom = 2
                    }
                    applicationContext.startActivity(i)
                } else {
                    ToastHelper.showToast(R.string.sign_in_required, 0)
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            AppLogger.debug("onUpdate==>>")
            val views = RemoteViews(context.packageName, R.layout.switch_on_days_app_widget)
            val torleLioAppSharePref = TorleLioAppSharePref
            // Wraparound rotation: a stored index of 5 (the last of six) becomes 0, and a stored
            // index of 2 becomes 3. The index is shared across all ids in one call, so two widgets
            // updated together show consecutive titles.
            if (torleLioAppSharePref.SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX == getInstance().size - 1) {
                torleLioAppSharePref.SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX = 0
            } else {
                torleLioAppSharePref.SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX += 1
            }
            views.setTextViewText(
                R.id.txtSwitchOnMessageWidget,
                getInstance()[torleLioAppSharePref.SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX]
            )
            // The goal is saved as JSON in preferences. If it cannot be parsed, or its status is
            // anything but "active", the else branch runs.
            val goalDays: Pair<String, String> = if (CommonUtils.fromJson(
                    GetUserGoalListDisplayData::class.java,
                    torleLioAppSharePref.GOAL_SETTING_CURRENT_DATA
                )?.goalStatus == "active"
            ) {
                // Elapsed time is now minus startTimeInLocal, and a missing start time falls back
                // to the current time. For example, a start 3.5 days ago gives 302400000 ms, which
                // toDays truncates to 3. A start in the future gives a negative difference and an
                // empty string.
                val mainDays: String = (DateTime().millis - (CommonUtils.fromJson(
                    GetUserGoalListDisplayData::class.java,
                    torleLioAppSharePref.GOAL_SETTING_CURRENT_DATA
                )?.startTimeInLocal ?: DateTime().millis)).let {
                    val stringBuilder = StringBuilder()
                    if (it >= 0) stringBuilder.append(TimeUnit.MILLISECONDS.toDays(it)) else stringBuilder.append("")
                    stringBuilder.toString()
                }
                // If totalGoalDays is missing, the count shows "0".
                val goalCount: String =
                    CommonUtils.fromJson(
                        GetUserGoalListDisplayData::class.java,
                        torleLioAppSharePref.GOAL_SETTING_CURRENT_DATA
                    )?.totalGoalDays?.let { goalCount ->
                        goalCount.toString()
                    } ?: "0"
                Pair(mainDays, goalCount)
            } else {
                // With no active goal, the big number slot shows the no-goal text instead of a day
                // count.
                Pair(
                    BlockerApplication.getContext().getString(R.string.goal_setting_no_goal_set_tag),
                    "0"
                )
            }
            val mainDays = goalDays.first
            val goalCount = goalDays.second
            views.setTextViewText(
                R.id.txtDaysTag,
                BlockerApplication.getContext().getString(R.string.days)
            )
            views.setTextViewText(R.id.txtSwitchOnWidgetDaysCount, mainDays)
            // The result reads like "<goal tag> : 30 <days>", using the localized strings.
            views.setTextViewText(
                R.id.txtGoalCount,
                "${BlockerApplication.getContext().getString(R.string.streak_history_goal_tag)} : $goalCount ${BlockerApplication.getContext().getString(R.string.days)}"
            )
            // The explicit component sends the click back to this provider's onReceive. The action
            // and the widget id extra are the two conditions onReceive checks.
            val intent = Intent(context, StreakAppWidget::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.action = "TitleClickTag"
            // The whole main container is the tap target.
            views.setOnClickPendingIntent(
                R.id.mainContaineSwitchOnDayWidget,
                // Android 12 and later require a mutability flag.
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            )
            // Pushes the finished views to this one widget id. Until then, the text and click
            // changes above are not shown.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
