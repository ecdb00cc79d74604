// Stand-in for io.karn:notify (its NotifyCreator builder), which no registry here serves (see README, stubs/).
package io.karn.notify

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.karn.notify.entities.Payload
import kotlin.random.Random

/** Collects the payload blocks of one notification; [show] posts it. */
class NotifyCreator internal constructor(private val context: Context) {

    private val meta = Payload.Meta()
    private val alerts = Payload.Alerts()
    private val header = Payload.Header()
    private var content = Payload.Content.BigText()
    private var stackable: Payload.Stackable? = null
    private val actions = ArrayList<NotificationCompat.Action>()

    fun meta(init: Payload.Meta.() -> Unit): NotifyCreator = apply { meta.init() }

    /** Posts to the channel [key], configured by [init]. */
    fun alerting(key: String, init: Payload.Alerts.() -> Unit): NotifyCreator = apply {
        alerts.channelKey = key
        alerts.init()
    }

    fun header(init: Payload.Header.() -> Unit): NotifyCreator = apply { header.init() }

    fun asBigText(init: Payload.Content.BigText.() -> Unit): NotifyCreator = apply {
        content = Payload.Content.BigText().also(init)
    }

    fun actions(init: ArrayList<NotificationCompat.Action>.() -> Unit): NotifyCreator = apply { actions.init() }

    fun stackable(init: Payload.Stackable.() -> Unit): NotifyCreator = apply {
        stackable = Payload.Stackable().also(init)
    }

    /** The notification as a builder, its channel created. */
    fun asBuilder(): NotificationCompat.Builder {
        createChannel()
        val builder = NotificationCompat.Builder(context, alerts.channelKey)
            .setSmallIcon(if (header.icon != 0) header.icon else context.applicationInfo.icon)
            .setShowWhen(header.showTimestamp)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setLargeIcon(content.largeIcon)
            .setStyle(NotificationCompat.BigTextStyle().bigText(expandedText()))
            .setContentIntent(meta.clickIntent)
            .setAutoCancel(meta.cancelOnClick)
            .setOngoing(meta.sticky)
            .setPriority(alerts.channelImportance)
        header.color?.let { builder.color = it }
        header.headerText?.let { builder.setSubText(it) }
        meta.clearIntent?.let { builder.setDeleteIntent(it) }
        meta.category?.let { builder.setCategory(it) }
        if (alerts.lightColor != Notify.NO_LIGHTS) builder.setLights(alerts.lightColor, 500, 2000)
        val group = stackable?.key ?: meta.group
        if (group != null) builder.setGroup(group)
        stackable?.summaryContent?.let { builder.extras.putString(STACK_CONTENT_KEY, it) }
        actions.forEach { builder.addAction(it) }
        return builder
    }

    /** Posts the notification with [id] (a random id when null) and returns the id. */
    @SuppressLint("MissingPermission")
    fun show(id: Int? = null): Int {
        val notificationId = id ?: Random.nextInt()
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return notificationId
        try {
            manager.notify(notificationId, asBuilder().build())
            stackable?.let { showSummary(manager, it) }
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS was revoked between the check and the post.
        }
        return notificationId
    }

    private fun expandedText(): CharSequence? {
        val first = content.expandedText ?: content.text
        val extra = content.bigText
        return if (extra.isNullOrEmpty()) first else "${first ?: ""}\n$extra"
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val importance = when {
            alerts.channelImportance <= Notify.IMPORTANCE_MIN -> NotificationManager.IMPORTANCE_MIN
            alerts.channelImportance == Notify.IMPORTANCE_LOW -> NotificationManager.IMPORTANCE_LOW
            alerts.channelImportance == Notify.IMPORTANCE_NORMAL -> NotificationManager.IMPORTANCE_DEFAULT
            else -> NotificationManager.IMPORTANCE_HIGH
        }
        val channel = NotificationChannel(alerts.channelKey, alerts.channelName, importance)
        channel.description = alerts.channelDescription
        if (alerts.lightColor != Notify.NO_LIGHTS) {
            channel.enableLights(true)
            channel.lightColor = alerts.lightColor
        }
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    /** With more than one notification of the stack showing, posts their summary. */
    @SuppressLint("MissingPermission")
    private fun showSummary(manager: NotificationManagerCompat, stack: Payload.Stackable) {
        val key = stack.key ?: return
        val system = context.getSystemService(NotificationManager::class.java) ?: return
        val lines = system.activeNotifications
            .map { it.notification }
            .filter { it.group == key && it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
            .mapNotNull { it.extras.getString(STACK_CONTENT_KEY) }
        if (lines.size < 2) return
        val style = NotificationCompat.InboxStyle()
        lines.forEach { style.addLine(it) }
        val summary = NotificationCompat.Builder(context, alerts.channelKey)
            .setSmallIcon(if (header.icon != 0) header.icon else context.applicationInfo.icon)
            .setContentTitle(stack.summaryTitle?.invoke(lines.size))
            .setContentText(stack.summaryDescription?.invoke(lines.size))
            .setStyle(style)
            .setContentIntent(stack.clickIntent)
            .setAutoCancel(meta.cancelOnClick)
            .setGroup(key)
            .setGroupSummary(true)
        header.color?.let { summary.color = it }
        manager.notify(key.hashCode(), summary.build())
    }

    private companion object {
        const val STACK_CONTENT_KEY = "io.karn.notify.stackable.content"
    }
}
