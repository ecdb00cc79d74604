// Stand-in for a listener of android-youtube-player, whose vendored copy the code imports but does not ship (see README, stubs/).
package playerlisteners;

/**
 * Work that waits for the player: onReady runs for a task given to queueTask, onCueVideo for a
 * callback given to addListener. Both do nothing unless overridden.
 */
public abstract class PlayerStateCallback {
    public void onReady() {
    }

    public void onCueVideo() {
    }
}
