// Stand-in for a task of android-youtube-player, whose vendored copy the code imports but does not ship (see README, stubs/).
package runnables;

import youtubeplayer.YouTubePlayer;

/** One player command: 0 plays, 1 toggles full screen, any other kind pauses. */
public class PlayerRunnable implements Runnable {
    private final YouTubePlayer player;
    private final int kind;

    public PlayerRunnable(YouTubePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                player.play();
                break;
            case 1:
                player.toggleFullscreen();
                break;
            default:
                player.pause();
        }
    }
}
