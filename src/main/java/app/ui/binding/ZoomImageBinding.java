/*
 * Abstract holder for an icon, a TouchImageView and the nested binding of an include typed as
 * BlockerBinding, with no inflate or bind helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;

public abstract class ZoomImageBinding extends ViewDataBinding {

    public static final int layoutIdOffset = 0;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TouchImageView zoomImage;

    @NonNull
    public final BlockerBinding actionBar;

    public ZoomImageBinding(Object bindingComponent, View root, ImageView view1, TouchImageView view2, BlockerBinding view3) {
        // One local field slot is reserved, as in the other bindings in this package that hold an
        // include.
        super(bindingComponent, root, 1);
        this.icon = view1;
        this.zoomImage = view2;
        this.actionBar = view3;
    }
}
