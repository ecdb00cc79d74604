// Stand-in for the YouTube player web view of android-youtube-player, whose vendored copy the code imports but does not ship (see README, stubs/).
package youtubeplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;
import org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import playerlisteners.PlayerStateCallback;
import playerlisteners.YouTubePlayerListener;

/**
 * A WebView that runs the YouTube IFrame API. Commands go to the page through JavaScript; the page
 * reports back through the "YouTubePlayerBridge" interface. Listeners, tasks and callbacks added
 * before the page is ready wait for it; added after, they run at once.
 */
public class YouTubePlayerWebView extends WebView implements YouTubePlayer {
    static final String PLAYER_HTML = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>html,body{margin:0;padding:0;width:100%;height:100%;background:#000;overflow:hidden}"
            + "#player{width:100%;height:100%}</style></head><body><div id=\"player\"></div>"
            + "<script src=\"https://www.youtube.com/iframe_api\"></script><script>"
            + "var player;"
            + "function onYouTubeIframeAPIReady(){player=new YT.Player('player',{width:'100%',height:'100%',"
            + "playerVars:{playsinline:1,fs:0,rel:0,controls:1},"
            + "events:{onReady:function(){YouTubePlayerBridge.sendReady();},"
            + "onStateChange:function(e){YouTubePlayerBridge.sendStateChange(e.data);}}});}"
            + "function loadVideo(id,s){player.loadVideoById(id,s);}"
            + "function cueVideo(id,s){player.cueVideoById(id,s);}"
            + "function playVideo(){player.playVideo();}"
            + "function pauseVideo(){player.pauseVideo();}"
            + "</script></body></html>";

    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private final List<YouTubePlayerListener> playerListeners = new ArrayList<>();
    private final List<PlayerStateCallback> tasks = new ArrayList<>();
    private final List<PlayerStateCallback> cueCallbacks = new ArrayList<>();
    private boolean initialized;
    private boolean ready;
    private String videoId;
    private int playerState = -1;

    public YouTubePlayerWebView(Context context) {
        super(context);
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    /** Loads the player page once; [listener] hears onReady when the page reports it. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initialize(YouTubePlayerListener listener) {
        if (listener != null) {
            addPlayerListener(listener);
        }
        if (initialized) {
            return;
        }
        initialized = true;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        addJavascriptInterface(new Bridge(), "YouTubePlayerBridge");
        loadDataWithBaseURL("https://www.youtube.com", PLAYER_HTML, "text/html", "utf-8", null);
    }

    public void addPlayerListener(YouTubePlayerListener listener) {
        if (ready) {
            listener.onReady(this);
        } else {
            playerListeners.add(listener);
        }
    }

    /** Runs [task]'s onReady when the player is ready. */
    public void queueTask(PlayerStateCallback task) {
        if (ready) {
            task.onReady();
        } else {
            tasks.add(task);
        }
    }

    /** Asks [callback] to cue its video when the player is ready. */
    public void addListener(PlayerStateCallback callback) {
        if (ready) {
            callback.onCueVideo();
        } else {
            cueCallbacks.add(callback);
        }
    }

    /** Called when the page's player is ready: everything that waited for it runs, in order. */
    public void onPlayerReady() {
        if (ready) {
            return;
        }
        ready = true;
        for (YouTubePlayerListener listener : new ArrayList<>(playerListeners)) {
            listener.onReady(this);
        }
        for (PlayerStateCallback task : new ArrayList<>(tasks)) {
            task.onReady();
        }
        for (PlayerStateCallback callback : new ArrayList<>(cueCallbacks)) {
            callback.onCueVideo();
        }
        playerListeners.clear();
        tasks.clear();
        cueCallbacks.clear();
    }

    public boolean isReady() {
        return ready;
    }

    /** The id of the video last loaded or cued, or null. */
    public String getVideoId() {
        return videoId;
    }

    /** The IFrame API's last reported state (-1 unstarted, 0 ended, 1 playing, 2 paused, 3 buffering, 5 cued). */
    public int getPlayerState() {
        return playerState;
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        run("loadVideo(" + JSONObject.quote(videoId) + "," + seconds(startSeconds) + ")");
    }

    @Override
    public void cueVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        run("cueVideo(" + JSONObject.quote(videoId) + "," + seconds(startSeconds) + ")");
    }

    @Override
    public void play() {
        run("playVideo()");
    }

    @Override
    public void pause() {
        run("pauseVideo()");
    }

    @Override
    public void toggleFullscreen() {
        ViewParent parent = getParent();
        if (parent instanceof YouTubePlayerView) {
            ((YouTubePlayerView) parent).toggleFullScreen();
        }
    }

    private static String seconds(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private void run(String script) {
        mainThreadHandler.post(() -> evaluateJavascript(script, null));
    }

    /** Receives the page's reports; they arrive on a WebView thread and move to the main thread. */
    private final class Bridge {
        @JavascriptInterface
        public void sendReady() {
            mainThreadHandler.post(YouTubePlayerWebView.this::onPlayerReady);
        }

        @JavascriptInterface
        public void sendStateChange(int state) {
            mainThreadHandler.post(() -> playerState = state);
        }
    }
}
