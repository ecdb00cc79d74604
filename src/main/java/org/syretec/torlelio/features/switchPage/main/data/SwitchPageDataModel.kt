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
    /** The card's description; the info pop-up shows it unless [cardInfoMessage] is given. */
    val subtitle: String? = null,
    val isSwitchOn: Boolean? = null,
    val hasDetailPage: Boolean? = null,
    val cardInfoMessage: String? = subtitle,
    val cardWarningMessage: String? = null,
    val infoImageId: Int? = null,
    val switchIcon: Int? = infoImageId,
    /** A switch that only a subscription may change (the premium-lite one-switch set). */
    val isDeauthMode: Boolean? = null,
    val isPremiumFeature: Boolean? = isDeauthMode,
    /** Text carried by a synthetic card, e.g. the block-me button's label. */
    val focusAutoBlock: String? = null,
    /** The redirect URL typed on the redirect card, sent with its switch change. */
    val redirectUrl: String? = null,
) {
    /** A section title: only [title] is set (with a view type and [subtitle] for a text card). */
    constructor(
        viewType: CardType? = null,
        title: String,
        subtitle: String? = null,
        isDeauthMode: Boolean? = null,
    ) : this(viewType, cardTitle = title, subtitle = subtitle, isDeauthMode = isDeauthMode)
}
