// Stand-in for the player view of android-youtube-player, whose vendored copy the code imports but does not ship (see README, stubs/).
package org.syretec.torlelio.utils.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashSet;
import java.util.Set;

import playerlisteners.FullScreenListener;
import playerlisteners.YouTubePlayerListener;
import playerui.DefaultPlayerUiController;
import youtubeplayer.YouTubePlayerWebView;

/**
 * A 16:9 frame with the player web view and its controls. The player page loads when the first
 * listener is added (or on initialize). As a lifecycle observer it pauses on stop and is released
 * on destroy.
 */
public class YouTubePlayerView extends FrameLayout implements DefaultLifecycleObserver {
    private final YouTubePlayerWebView webView;
    private final DefaultPlayerUiController playerUiController;
    private final FullScreenManager fullScreenManager = new FullScreenManager();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new YouTubePlayerWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerUiController = new DefaultPlayerUiController(context, v -> toggleFullScreen());
        addView(playerUiController.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Outside full screen, a height the layout leaves open follows the width at 16:9.
        if (!fullScreenManager.isFullScreen() && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void initialize(YouTubePlayerListener listener) {
        webView.initialize(listener);
    }

    public void addYouTubePlayerListener(YouTubePlayerListener listener) {
        // In this stub, adding a listener also initializes the player web view with it, as
        // initialize does. In android-youtube-player, this call only registers the listener, and
        // the player starts through initialize.
        webView.initialize(listener);
    }

    public YouTubePlayerWebView getYouTubePlayer() {
        return webView;
    }

    public DefaultPlayerUiController getPlayerUIController() {
        return playerUiController;
    }

    public boolean isFullScreen() {
        return fullScreenManager.isFullScreen();
    }

    public void enterFullScreen() {
        fullScreenManager.enterFullScreen(this);
    }

    public void exitFullScreen() {
        fullScreenManager.exitFullScreen(this);
    }

    public void toggleFullScreen() {
        if (isFullScreen()) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    /** The full-screen state and its listeners; the code reaches it under three names. */
    public FullScreenManager getFullScreenManager() {
        return fullScreenManager;
    }

    public FullScreenManager getFullScreenHelper() {
        return fullScreenManager;
    }

    public FullScreenManager getFullscreenHelper() {
        return fullScreenManager;
    }

    public void release() {
        removeView(webView);
        webView.destroy();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        webView.pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        release();
    }

    /** Stretches the player view over its parent and back, telling the listeners each time. */
    public static class FullScreenManager {
        private final Set<FullScreenListener> listeners = new LinkedHashSet<>();
        private boolean fullScreen;
        private int savedWidth;
        private int savedHeight;

        public Set<FullScreenListener> getListeners() {
            return listeners;
        }

        public Set<FullScreenListener> getFullScreenListeners() {
            return listeners;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void enterFullScreen(View view) {
            if (fullScreen) {
                return;
            }
            fullScreen = true;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                savedWidth = params.width;
                savedHeight = params.height;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(params);
            }
            for (FullScreenListener listener : listeners.toArray(new FullScreenListener[0])) {
                listener.onEnterFullScreen();
                listener.onEnterFullscreen();
            }
        }

        public void exitFullScreen(View view) {
            if (!fullScreen) {
                return;
            }
            fullScreen = false;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = savedWidth;
                params.height = savedHeight;
                view.setLayoutParams(params);
            }
            for (FullScreenListener listener : listeners.toArray(new FullScreenListener[0])) {
                listener.onExitFullScreen();
                listener.onExitFullscreen();
            }
        }
    }
}
