// Stand-in for a task of android-youtube-player, whose vendored copy the code imports but does not ship (see README, stubs/).
package youtubeplayer;

/** Loads and plays a video on the player. */
public class LoadVideoRunnable implements Runnable {
    private final YouTubePlayer player;
    private final String videoId;
    private final float startSeconds;

    public LoadVideoRunnable(YouTubePlayer player, String videoId, float startSeconds) {
        this.player = player;
        this.videoId = videoId;
        this.startSeconds = startSeconds;
    }

    @Override
    public void run() {
        player.loadVideo(videoId, startSeconds);
    }
}
