/*
 * Carries one tab's PlanTier, defaulting to PREMIUM, with an optional name and description, and
 * packs them into a Parcel by hand so the tab can pass between Android components.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import purchase.PlanTier

@Keep
data class NewPurchasePremiumTabDataModel(
    val tabIdentifiers: PlanTier = PlanTier.PREMIUM,
    val tabName: String? = null,
    val tabDescription: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The tier is written as its enum name; createFromParcel reads the three strings back in
        // this same order and turns the name into a PlanTier with valueOf.
        parcel.writeString(tabIdentifiers.name)
        parcel.writeString(tabName)
        parcel.writeString(tabDescription)
    }

    companion object CREATOR : Parcelable.Creator<NewPurchasePremiumTabDataModel> {

        override fun createFromParcel(parcel: Parcel): NewPurchasePremiumTabDataModel {
            return NewPurchasePremiumTabDataModel(
                PlanTier.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewPurchasePremiumTabDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
