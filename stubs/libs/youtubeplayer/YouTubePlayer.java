// Stand-in for the YouTube player of android-youtube-player (PierfrancescoSoffritti), whose vendored copy the code imports but does not ship (see README, stubs/).
package youtubeplayer;

/** Commands a YouTube IFrame player; the player answers once it is ready. */
public interface YouTubePlayer {
    /** Loads and plays [videoId] from [startSeconds]. */
    void loadVideo(String videoId, float startSeconds);

    /** Loads [videoId] at [startSeconds] without playing it. */
    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    /** Switches the view that shows this player in and out of full screen. */
    void toggleFullscreen();
}
