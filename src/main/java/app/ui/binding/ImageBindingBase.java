package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import databinding.ViewDataBinding;

/**
 * Base for a binding that exposes one ImageView. It passes 0 to the super constructor.
 */
public abstract class ImageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public ImageBindingBase(Object obj, View view, ImageView imageView2) {
        super(obj, view, 0);
        this.imageView = imageView2;
    }
}
