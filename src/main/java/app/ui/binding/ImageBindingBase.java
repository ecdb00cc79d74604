/*
 * Declares an abstract binding for one layout that exposes a single ImageView. Static inflate
 * overloads create the view tree and binding from the layout, and bind overloads wrap views
 * already inflated from it. The forms without a component fill in DataBindingUtil's default one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public ImageBindingBase(Object obj, View view, ImageView imageView2) {
        // Passes 0 because this binding observes no local fields.
        super(obj, view, 0);
        this.imageView = imageView2;
    }

    @NonNull
    public static ImageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the inflated root.
        return ViewDataBinding.<ImageBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_youtube_player, root, attachToRoot, component);
    }

    @NonNull
    public static ImageBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is a detached view tree.
        return ViewDataBinding.<ImageBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_youtube_player, null, false, component);
    }

    public static ImageBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImageBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the binding found for this view to be a subclass of this type.
        return (ImageBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_youtube_player);
    }
}
