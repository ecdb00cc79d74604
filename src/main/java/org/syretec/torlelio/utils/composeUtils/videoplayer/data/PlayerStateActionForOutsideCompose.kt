/*
 * Holds a media link and integer play state; both have defaults, allowing no-argument
 * construction.
 */
package org.syretec.torlelio.utils.composeUtils.videoplayer.data

import androidx.annotation.Keep

@Keep
data class PlayerStateActionForOutsideCompose(
    val mediaLink:String  = "",
    val playState:Int = 0,
)
