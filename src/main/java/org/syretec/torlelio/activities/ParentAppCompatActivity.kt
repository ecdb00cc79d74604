/*
 * Base activity whose onCreate does setup shared by its subclasses, and whose onStart and onStop
 * register and unregister a connectivity receiver. onCreate stores a price display number on first
 * launch and reroutes to AccessibilityPermissionActivity after a flagged crash, otherwise clearing
 * notifications. It then launches SubscriptionInitCoroutine in the background, schedules a
 * periodic worker and prepares the browser list. The receiver is created in onCreate and must
 * exist before onStart registers it.
 */
package org.syretec.torlelio.activities

import accessibility.MyAccessibilityServiceUtils

import analytics.AnalyticsClient
import analytics.EventProperties

import app.torlelio.listeners.SubscriptionInitCoroutine
import app.blocker.prompts.ConnectivityAlertReceiver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.permissions.AccessibilityPermissionActivity
import org.syretec.torlelio.utils.MyDeviceAdminReceiver
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.syretec.torlelio.worker.ServiveCheckerWorker

import logging.AppLogger

/**
 * The suppression covers the deprecated CONNECTIVITY_ACTION, and GlobalScope needs the
 * DelicateCoroutinesApi opt-in.
 */
@Suppress("DEPRECATION")
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
open class ParentAppCompatActivity : AppCompatActivity()
{
    /**
     * Created once per instance in onCreate and shared by onStart and onStop.
     */
    var connectivityReceiver: ConnectivityAlertReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        if (connectivityReceiver == null)
        {
            connectivityReceiver = ConnectivityAlertReceiver()
        }

        // Zero means no number has been chosen, so once a value is stored later launches skip this
        // block.
        if (TorleLioAppSharePref.RENDOM_NUMBER_FOR_PRICE_DISPLAY == 0)
        {
            var rendomNumber = 2

            // Math.random() returns values in [0, 1), so 1 and 2 are about equally likely; 0.3
            // gives 1 and 0.7 gives 2.
            if (Math.random() <= 0.5)
            {
                rendomNumber = 1
            }
            else
            {
                rendomNumber = 2
            }

            TorleLioAppSharePref.RENDOM_NUMBER_FOR_PRICE_DISPLAY = rendomNumber

            val eventProperties = EventProperties()
            // Sends the chosen number to analytics as a $set of price_display_local on the user
            // profile.
            eventProperties.addOperation(
                rendomNumber, "\$set", "price_display_local")
            AnalyticsClient.getInstance().identify(eventProperties)
        }

        if (TorleLioAppSharePref.IS_APP_CRASH)
        {

            // Uses the application context with NEW_TASK and CLEAR_TASK so the permission screen
            // replaces the existing task, and the flag is reset so this runs once per crash flag.
            val context = BlockerApplication.getAppContext()
            val serviceScreen = Intent(context, AccessibilityPermissionActivity::class.java)
            serviceScreen.flags = Intent.FLAG_ACTIVITY_NEW_TASK or // start fresh
                    Intent.FLAG_ACTIVITY_CLEAR_TASK // clear any existing task
            context.startActivity(serviceScreen)
            TorleLioAppSharePref.IS_APP_CRASH = false
        }
        else
        {
            // Without a flagged crash, every notification this app has shown is cancelled on each
            // onCreate.
            val mNotifyMgr = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotifyMgr.cancelAll()
        }

        AppLogger.d("MainThread==>>" + Thread.currentThread().id)

        // GlobalScope on the Default dispatcher means the coroutine is not cancelled when this
        // activity is destroyed.
        GlobalScope.launch(
            Dispatchers.Default, block = SubscriptionInitCoroutine())

        val workRequest = PeriodicWorkRequest.Builder(
            ServiveCheckerWorker::class.java, 180L, TimeUnit.MINUTES).build()

        val instance = WorkManager.getInstance(this)
        // KEEP with a fixed unique name means later onCreate calls leave an existing 180-minute
        // schedule running instead of replacing it.
        instance.enqueueUniquePeriodicWork(
            "service checker", ExistingPeriodicWorkPolicy.KEEP, workRequest)

        MyAccessibilityServiceUtils.prepareBrowserList()


        val devicePolicyManager =
            getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager?
        val componentName = ComponentName(this, MyDeviceAdminReceiver::class.java)

        if (devicePolicyManager != null)
        {
            devicePolicyManager.isAdminActive(componentName)
        }
    }

    /**
     * Final, so subclasses cannot override this registration; a failure to register is only
     * logged.
     */
    final override fun onStart()
    {
        super.onStart()

        try
        {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(connectivityReceiver, intentFilter)
        }
        catch (e: Exception)
        {
            AppLogger.e(e)
        }
    }

    override fun onStop()
    {
        super.onStop()
        try
        {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which the catch logs.
            if (connectivityReceiver != null)
            {
                unregisterReceiver(connectivityReceiver)
            }
        }
        catch (e: Exception)
        {
            AppLogger.e(e)
        }
    }
}
