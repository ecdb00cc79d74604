/*
 * A landing-page feature card that is parcelled by hand, so writeToParcel and CREATOR must walk
 * the fields in the same order. The secondary constructors fill the fields they don't take with
 * defaults.
 */
package org.syretec.torlelio.features.torlelioLandingPage.home.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.enums.FeatureKind
import app.model.enums.GridMode
import org.syretec.torlelio.R

@Keep
data class TorleLioLandingPageFeatureItemModel(
    val displayType: GridMode? = null,
    val featureType: FeatureKind? = null,
    val featureTitle: String? = null,
    val featureImageId: Int = R.drawable.ic_blocker_app_usage_access_icon,
    val featureColorId: Int = R.color.feature_display_color_journalColor,
    val otherDataCourseId: String =""
)  : Parcelable {
    /** A landing-page card: its row's grid mode, kind, title, image and background colour. */
    constructor(
        listKind: GridMode?,
        featureKindValue: FeatureKind?,
        title: String?,
        featureImage: Int,
        featureBackgroundImage: Int,
    ) : this(listKind, featureKindValue, title, featureImage, featureBackgroundImage, "")

    /** A feature named only by its kind and title, as the pages that open a feature pass it. */
    constructor(featureKind: FeatureKind?, featureName: String?) :
        this(featureType = featureKind, featureTitle = featureName)

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Each nullable enum is written as a flag int, 0 for null, or 1 followed by its name. For
     * example, a null displayType and a JOURNAL kind write 0, 1, "JOURNAL", then the title, image
     * id, colour id and course id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (displayType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(displayType.name)
        }

        if (featureType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(featureType.name)
        }

        out.writeString(featureTitle)
        out.writeInt(featureImageId)
        out.writeInt(featureColorId)
        out.writeString(otherDataCourseId)
    }

    companion object  {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TorleLioLandingPageFeatureItemModel> {
            // Reads the flags and names in writing order; valueOf throws if a written name is no
            // longer in the enum.
            override fun createFromParcel(parcel: Parcel): TorleLioLandingPageFeatureItemModel = TorleLioLandingPageFeatureItemModel(
                if (parcel.readInt() == 0) null else GridMode.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else FeatureKind.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TorleLioLandingPageFeatureItemModel?> = arrayOfNulls(size)
        }
    }
}
