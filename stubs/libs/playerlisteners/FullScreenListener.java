// Stand-in for a listener of android-youtube-player, whose vendored copy the code imports but does not ship (see README, stubs/).
package playerlisteners;

/**
 * Hears the player view enter and leave full screen. The code spells the callbacks two ways
 * (FullScreen and Fullscreen); the view calls both, and each does nothing unless overridden.
 */
public interface FullScreenListener {
    default void onEnterFullScreen() {
    }

    default void onExitFullScreen() {
    }

    default void onEnterFullscreen() {
    }

    default void onExitFullscreen() {
    }
}
