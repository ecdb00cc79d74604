package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView;

/**
 * Flag-only binding with no variables and no include, so a pass just clears dirtyFlags.
 */
public final class VideoPlayerDetailBinding extends VideoPlayerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0. The constructor does not call j(), so h() stays false until it is called.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131297409, 1);
    }

    public VideoPlayerDetailBinding(Object obj, View view, YouTubePlayerView youTubePlayerView) {
        super(obj, view, youTubePlayerView);
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigned, not ORed; 1 is the only value used.
            dirtyFlags = 1L;
        }
        this.m();
    }
}
