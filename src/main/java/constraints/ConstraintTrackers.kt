/*
 * Builds four device-condition trackers (battery charging, battery not low, network state, storage
 * not low) from the application context, all sharing one TaskExecutor. The network tracker's
 * implementation is chosen by the Android API level once, at construction, so callers only ever
 * see the common ConstraintTracker type.
 */
package constraints

import android.content.Context
import android.os.Build
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class ConstraintTrackers(context: Context, taskExecutor: TaskExecutor) {
    val batteryChargingTracker: ConstraintTracker<Boolean>
    val batteryNotLowTracker: BatteryNotLowTracker
    val networkStateTracker: ConstraintTracker<NetworkState>
    val storageNotLowTracker: ConstraintTracker<Boolean>

    init {
        // The application context is used so these long-lived trackers keep no reference to a
        // short-lived Activity or Service context.
        val appContext1 = context.applicationContext
        batteryChargingTracker = BatteryChargingTracker(appContext1, taskExecutor)
        val appContext2 = context.applicationContext
        batteryNotLowTracker = BatteryNotLowTracker(appContext2, taskExecutor)
        val appContext3 = context.applicationContext
        // On API 24 and above NetworkStateTracker24 is used; below it, for example on API 23, the
        // older NetworkStateTracker is built instead.
        networkStateTracker = if (Build.VERSION.SDK_INT >= 24) {
            NetworkStateTracker24(appContext3, taskExecutor)
        } else {
            NetworkStateTracker(appContext3, taskExecutor)
        }
        val appContext4 = context.applicationContext
        storageNotLowTracker = StorageNotLowTracker(appContext4, taskExecutor)
    }
}
