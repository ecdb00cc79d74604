/*
 * Carries an access-code request, made of an action number and three item strings, between Android
 * components by flattening it into a Parcel.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AccessCodeRequestDataModel(
    val actionIdentifier: Int,
    val itemName: String,
    val itemWebOrApp: String,
    val itemPackageName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessCodeRequestDataModel> {
            // Reads the fields in the same order that writeToParcel writes them. A null string in
            // the parcel throws at the !! check.
            override fun createFromParcel(parcel: Parcel) = AccessCodeRequestDataModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AccessCodeRequestDataModel>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order here must match createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(actionIdentifier)
            writeString(itemName)
            writeString(itemWebOrApp)
            writeString(itemPackageName)
        }
    }
}
