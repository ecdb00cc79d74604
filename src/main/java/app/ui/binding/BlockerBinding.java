/*
 * Abstract holder for a frame, a title text, an image and a progress bar, with a local field count
 * of 0 and no inflate or bind helpers. Other bindings in this package cast their included
 * torlelio_progress_bar slot to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BlockerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Parameter order differs from field order: the TextView comes last and is stored as
     * titleView.
     */
    public BlockerBinding(Object bindingComponent, View root, FrameLayout view, ImageView imageView, ProgressBar progressBar, TextView view2) {
        super(bindingComponent, root, 0);
        frame = view;
        titleView = view2;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
