/*
 * Creates an ExoPlayer for each file name, sets it up and starts it inside a DisposableEffect,
 * then hands it to PlayerScreen for display. The effect's onDispose calls release on the player
 * state when the composable leaves composition or the player changes.
 */
package app.compose.widgets

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import videoplayer.PlayerScreen
import videoplayer.VideoPlayerState

/**
 * Plays a video from the app's assets in a loop, muted, filling its box.
 */
@Composable
fun VideoPlayer(context: Context, videoFileName: String) {
    // remember is keyed on videoFileName, so a new name builds a new player. The DisposableEffect,
    // keyed on playerState, then disposes the old one before setting up the new one.
    val playerState = remember(videoFileName) { VideoPlayerState(ExoPlayer.Builder(context).build()) }
    DisposableEffect(playerState) {
        playerState.exoPlayer.apply {
            setMediaItem(MediaItem.fromUri("asset:///$videoFileName"))
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0f
            // With playWhenReady set before prepare, playback starts as soon as enough is
            // buffered, with no separate play call.
            playWhenReady = true
            prepare()
        }
        onDispose { playerState.release() }
    }
    PlayerScreen(modifier = Modifier.fillMaxSize(), playerState = playerState) {}
}
