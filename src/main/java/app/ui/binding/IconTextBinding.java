package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Abstract holder for left and right icons and a title.
 */
public abstract class IconTextBinding extends D1.e_2 {
    public static final int layoutIdOffset = 0;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleView;

    public IconTextBinding(Object bindingComponent, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        // Passes a literal 0, the same value layoutIdOffset holds.
        super(bindingComponent, view, 0);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleView = textView;
    }
}
