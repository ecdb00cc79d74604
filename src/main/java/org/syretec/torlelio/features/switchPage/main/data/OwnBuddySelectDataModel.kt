package org.syretec.torlelio.features.switchPage.main.data

import androidx.annotation.Keep

/**
 * Every field defaults to null, so a card may omit any value.
 */
@Keep
data class OwnBuddySelectDataModel(
    val cardIdentifiers : String?  = null,
    val cardTitle: String? = null,
    val cardMessage: String? = null,
    val icon: Int? = null,
) {
    /** One own-buddy option: its flow id ("longSentences", "timeDelay"), texts and image. */
    constructor(id: String, title: String, description: String, imageResId: Int) :
        this(cardIdentifiers = id, cardTitle = title, cardMessage = description, icon = imageResId)
}
