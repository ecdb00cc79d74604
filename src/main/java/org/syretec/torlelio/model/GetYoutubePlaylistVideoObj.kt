/*
 * Holds one video's id, name and thumbnail string as an immutable value.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetYoutubePlaylistVideoObj (
    val videoId: String,
    val videoName: String,
    val thumbnail: String
)
