/*
 * Carries a nullable plan id and plan discount, both null by default, as a Parcelable.
 */
package org.syretec.torlelio.features.displayEvviRo.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class BwPremiumLimitedOfferExpDataModel(
    val planId: String? = null,
    val planDiscount: String? = null,
) : Parcelable
