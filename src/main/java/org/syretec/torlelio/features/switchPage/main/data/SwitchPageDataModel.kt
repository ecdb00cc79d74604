package org.syretec.torlelio.features.switchPage.main.data

import androidx.annotation.Keep
import app.model.enums2.CardType

/**
 * All fields default to null; a null isSwitchOn or isPremiumFeature is distinct from false.
 */
@Keep
data class SwitchPageDataModel(
    val viewType: CardType? = null,
    val cardTitle: String? = null,
    val cardInfoMessage: String? = null,
    val isSwitchOn: Boolean? = null,
    val hasDetailPage: Boolean? = null,
    val cardWarningMessage: String? = null,
    val switchIcon: Int? = null,
    val isPremiumFeature: Boolean? = null
)
