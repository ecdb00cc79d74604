// Stand-in for a listener of android-youtube-player, whose vendored copy the code imports but does not ship (see README, stubs/).
package playerlisteners;

import youtubeplayer.YouTubePlayer;

/** Hears that the player is ready to take commands. */
public interface YouTubePlayerListener {
    void onReady(YouTubePlayer youTubePlayer);
}
