/*
 * Wraps a list of playlists with a message, a playlist type and an integer status.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetYoutubePlaylistVideosModels(
    val data: List<GetYoutubePlaylistVideosData>,
    val message: String,
    val playListType: String,
    val status: Int
)
