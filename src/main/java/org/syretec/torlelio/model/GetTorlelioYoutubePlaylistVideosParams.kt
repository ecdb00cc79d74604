/*
 * Holds optional language and playListType strings, and both are null by default.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetTorlelioYoutubePlaylistVideosParams(

    val language: String? = null,

    val playListType: String? = null
)
