// Stand-in for a task of android-youtube-player, whose vendored copy the code imports but does not ship (see README, stubs/).
package youtubeplayer;

/** Cues a video on the player without playing it. */
public class CueVideoRunnable implements Runnable {
    private final YouTubePlayer player;
    private final String videoId;
    private final float startSeconds;

    public CueVideoRunnable(YouTubePlayer player, String videoId, float startSeconds) {
        this.player = player;
        this.videoId = videoId;
        this.startSeconds = startSeconds;
    }

    @Override
    public void run() {
        player.cueVideo(videoId, startSeconds);
    }
}
