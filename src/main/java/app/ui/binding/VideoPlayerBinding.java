package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView;

/**
 * Abstract holder for a single YouTubePlayerView.
 */
public abstract class VideoPlayerBinding extends D1.e_2 {
    public static final int layoutIdOffset = 0;
    @NonNull
    public final YouTubePlayerView playerView;

    public VideoPlayerBinding(Object obj, View view, YouTubePlayerView youTubePlayerView) {
        // Passes layoutIdOffset, which is 0, to the super constructor.
        super(obj, view, layoutIdOffset);
        this.playerView = youTubePlayerView;
    }
}
