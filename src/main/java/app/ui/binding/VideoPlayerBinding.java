/*
 * Abstract binding for the fragment_youtube_player_attach layout whose single field is a
 * YouTubePlayerView. Every inflate and bind helper passes that layout id to ViewDataBinding. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 * VideoPlayerDetailBinding is the subclass in this package that locates the player view and
 * supplies it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    /**
     * Passed as the local field count; 0 means no observable fields are tracked.
     */
    public static final int layoutIdOffset = 0;
    @NonNull
    public final YouTubePlayerView playerView;

    public VideoPlayerBinding(Object obj, View view, YouTubePlayerView youTubePlayerView) {
        super(obj, view, layoutIdOffset);
        this.playerView = youTubePlayerView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot adds the view to root; otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates through DataBindingUtil and returns the binding as this type.
        return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_youtube_player_attach, root, attachToRoot, component);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with no parent.
        return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_youtube_player_attach, null, false, component);
    }

    public static VideoPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout.
        return (VideoPlayerBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_youtube_player_attach);
    }
}
