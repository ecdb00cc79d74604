/*
 * Describes one display item: content and thumbnail URLs, heading, type, and an optional local
 * drawable id.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetBlockScreenContentDisplayData(
    val contentUrl: String,
    val heading: String,
    val thumbnailUrl: String,
    val type: String,
    val localImageDrawableId: Int?
)
