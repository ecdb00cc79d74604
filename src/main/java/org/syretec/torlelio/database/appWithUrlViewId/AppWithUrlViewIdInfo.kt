/*
 * Pairs an app package name with a view id resource name and makes the pair Parcelable.
 * writeToParcel writes the two strings in a fixed order, and the creator reads them back in that
 * same order, so the two must change together.
 */
package org.syretec.torlelio.database.appWithUrlViewId

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppWithUrlViewIdInfo(
    var appPackageName: String = "",
    var viewIdResName: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appPackageName)
        out.writeString(viewIdResName)
    }

    class AppWithUrlViewIdInfoCreator : Parcelable.Creator<AppWithUrlViewIdInfo> {
        /**
         * The non-null assertions throw if the parcel holds a null where either string is
         * expected.
         */
        override fun createFromParcel(parcel: Parcel): AppWithUrlViewIdInfo {
            return AppWithUrlViewIdInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppWithUrlViewIdInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppWithUrlViewIdInfo> = AppWithUrlViewIdInfoCreator()
    }
}
