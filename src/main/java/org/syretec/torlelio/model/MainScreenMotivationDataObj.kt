/*
 * One motivation item with a title, description, image URL and link, each of which may be null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class MainScreenMotivationDataObj(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val link: String?
)
