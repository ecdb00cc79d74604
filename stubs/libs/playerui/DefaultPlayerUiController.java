// Stand-in for the player controls of android-youtube-player, whose vendored copy the code imports but does not ship (see README, stubs/).
package playerui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * The controls drawn over the player: a full-screen button and a custom action button that the app
 * fills in (hidden until showCustomAction(true)), on a layer that the player view lays over the
 * video. The IFrame player draws its own play controls.
 */
public class DefaultPlayerUiController {
    private final FrameLayout rootView;
    private final ImageView customActionButton;
    private final ImageView fullScreenButton;
    private final Overlay overlay = new Overlay();

    public DefaultPlayerUiController(Context context, View.OnClickListener onFullScreenClick) {
        rootView = new FrameLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        customActionButton = new ImageView(context);
        customActionButton.setVisibility(View.GONE);
        rootView.addView(customActionButton, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreenButton.setOnClickListener(onFullScreenClick);
        rootView.addView(fullScreenButton, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    /** The layer with the buttons, to lay over the video. */
    public View getRootView() {
        return rootView;
    }

    public ImageView getCustomActionButton() {
        return customActionButton;
    }

    public ImageView getFullScreenButton() {
        return fullScreenButton;
    }

    public void showCustomAction(boolean show) {
        customActionButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public Overlay getOverlay() {
        return overlay;
    }

    /** Holds the menu popup while one is open; this stand-in opens no menu, so it stays null. */
    public static class Overlay {
        PopupWindow popupWindow;

        public PopupWindow getPopupWindow() {
            return popupWindow;
        }
    }
}
