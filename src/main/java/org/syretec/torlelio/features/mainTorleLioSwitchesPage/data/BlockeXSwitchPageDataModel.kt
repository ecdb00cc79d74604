/*
 * Holds the content, colours, icons and switch state of one card in a list of switch cards, and
 * can travel through an Android Parcel. writeToParcel and CREATOR use one fixed field order,
 * writing a 0/1 presence flag before each nullable value. itemType turns viewType into the list's
 * item type. equals and hashCode use only viewType, so the rest of the fields are ignored when
 * instances are compared.
 */
package org.syretec.torlelio.features.mainTorleLioSwitchesPage.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.enums2.CardType
import app.list.item.ListItemType
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Stroke colour and premium defaults come from TorleLioAppSharePref at the moment an instance is
 * built without them.
 */
@Keep
data class BlockeXSwitchPageDataModel(
    val viewType: CardType? = null,
    var isItemVisible: Boolean = true,
    val cardStrokeColorId: Int = TorleLioAppSharePref.SELECTED_DONATE_STAR_COLOR,
    val cardBackGroundColorId: Int = R.color.colorSurface,
    val cardInfoMessage: String? = null,
    val cardTitleOne: String? = null,
    val cardMessageOne: String? = null,
    val cardMessageTwo: String? = null,
    val cardBetaTagText: String? = null,
    val cardTitleOneTextColor: Int = R.color.colorTextPrimary,
    val cardMessageOneTextColor: Int = R.color.colorTextPrimary,
    val cardMessageTwoTextColor: Int = R.color.colorTextPrimary,
    val cardButtonOneText: String? = null,
    val cardButtonTwoText: String? = null,
    val cardIconOneDrawableId: Int? = null,
    val cardIconTwoDrawableId: Int? = null,
    val isPremiumActive: Boolean = TorleLioAppSharePref.SUB_STATUS,
    val isSwitchOn: Boolean? = null,
    val notificationCount: Int? = null
) : Parcelable, ListItemType {

    /**
     * A null viewType gives item type 0, so every card without a type shares type 0.
     */
    override val itemType: Int
        get() = viewType?.value ?: 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockeXSwitchPageDataModel> =
            object : Parcelable.Creator<BlockeXSwitchPageDataModel> {
                override fun createFromParcel(parcel: Parcel): BlockeXSwitchPageDataModel {
                    // Reads must match the order in writeToParcel exactly. All arguments are
                    // passed in order, so the TorleLioAppSharePref defaults are not read again,
                    // and the restored card keeps the parcelled stroke colour and premium flag.
                    return BlockeXSwitchPageDataModel(
                        if (parcel.readInt() == 0) null else CardType.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt() != 0, // isPremiumActive
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<BlockeXSwitchPageDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // viewType is stored by its enum name and restored with CardType.valueOf, which throws
            // if the name matches no constant.
            if (viewType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(viewType.name)
            }
            // Booleans are written as 1 or 0 and read back by comparing with 0.
            writeInt(if (isItemVisible) 1 else 0)
            writeInt(cardStrokeColorId)
            writeInt(cardBackGroundColorId)
            writeString(cardInfoMessage)
            writeString(cardTitleOne)
            writeString(cardMessageOne)
            writeString(cardMessageTwo)
            writeString(cardBetaTagText)
            writeInt(cardTitleOneTextColor)
            writeInt(cardMessageOneTextColor)
            writeInt(cardMessageTwoTextColor)
            writeString(cardButtonOneText)
            writeString(cardButtonTwoText)
            // A null icon id writes the single int 0. A set id such as 42 writes 1 and then 42.
            if (cardIconOneDrawableId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cardIconOneDrawableId)
            }
            if (cardIconTwoDrawableId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cardIconTwoDrawableId)
            }
            // isPremiumActive cannot be null, so it is written as one int with no presence flag.
            writeInt(if (isPremiumActive) 1 else 0)
            // This is a tri-state: null writes 0, true writes 1 then 1, and false writes 1 then 0.
            if (isSwitchOn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSwitchOn) 1 else 0)
            }
            if (notificationCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(notificationCount)
            }
        }
    }

    /**
     * Only viewType decides equality. Two cards with the same viewType but different titles,
     * isSwitchOn or isItemVisible compare equal, and the javaClass check rejects subclasses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != BlockeXSwitchPageDataModel::class.java) return false
        val that = other as BlockeXSwitchPageDataModel
        return this.viewType == that.viewType
    }

    /**
     * Matches equals by hashing only viewType, and a null viewType hashes to 0.
     */
    override fun hashCode(): Int {
        return viewType?.hashCode() ?: 0
    }
}
