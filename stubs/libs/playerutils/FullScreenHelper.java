// Stand-in for the full-screen helper of android-youtube-player's sample app, which the code imports but does not ship (see README, stubs/).
package playerutils;

import android.app.Activity;
import android.view.View;

/** Hides and restores the activity's status and navigation bars around a full-screen player. */
public class FullScreenHelper {
    private final Activity activity;
    private final View[] views;

    public FullScreenHelper(Activity activity, View... views) {
        this.activity = activity;
        this.views = views;
    }

    public void enterFullScreen() {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void exitFullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
