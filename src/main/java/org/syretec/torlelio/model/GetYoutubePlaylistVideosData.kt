/*
 * Describes one playlist and its videos, but overrides equals and hashCode so that only playListId
 * decides equality; copy, toString and componentN still use every field.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetYoutubePlaylistVideosData(
    val freeOrPaid: String,
    val playListId: String,
    val playListName: String,
    val playListThumbnail: String,
    val videoList: List<GetYoutubePlaylistVideoObj>
) {
    // Playlists are identified by their id alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetYoutubePlaylistVideosData

        // Two instances with the same id but different names or videoList compare equal, so a
        // HashSet keeps only the first.
        if (playListId != other.playListId) return false

        return true
    }

    override fun hashCode(): Int {
        return playListId.hashCode()
    }
}
