/*
 * Holds one feature's email and notification switch settings and turns them into an Android Parcel
 * so they can pass between components. writeToParcel writes the two strings and then four booleans
 * as ints. CREATOR.createFromParcel reads them back in the same order to rebuild the object. Every
 * property is a mutable JvmField var, so Java callers see plain fields.
 */
package org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotificationEmailSwitchConfig(
    @JvmField
    var featureId: String = "",
    @JvmField
    var featureDisplayName: String = "",
    @JvmField
    var isFeatureHasEmail: Boolean = true,
    @JvmField
    var isFeatureHasNotification: Boolean = true,
    @JvmField
    var isEmailActive: Boolean = true,
    @JvmField
    var isNotificationActive: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(featureId)
        parcel.writeString(featureDisplayName)
        // Each boolean is stored as an int, true as 1 and false as 0; the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (isFeatureHasEmail) 1 else 0)
        parcel.writeInt(if (isFeatureHasNotification) 1 else 0)
        parcel.writeInt(if (isEmailActive) 1 else 0)
        parcel.writeInt(if (isNotificationActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NotificationEmailSwitchConfig> {
        /**
         * Reads must follow the write order exactly (two strings, then has-email,
         * has-notification, email-active, notification-active), or flags would be silently
         * swapped; the !! throws if the parcel holds a null string here.
         */
        override fun createFromParcel(parcel: Parcel): NotificationEmailSwitchConfig {
            return NotificationEmailSwitchConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationEmailSwitchConfig?> {
            return arrayOfNulls(size)
        }
    }

}
