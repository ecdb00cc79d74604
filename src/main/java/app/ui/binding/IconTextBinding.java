/*
 * Abstract binding for the google_meet_calender_guide_dialog layout, with two ImageView fields and
 * a TextView title. The inflate overloads and bind helpers all pass that layout id to
 * ViewDataBinding. They fill in DataBindingUtil.getDefaultComponent() when no component is given.
 * IconTextDetailBinding is the subclass in this package that supplies the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int layoutIdOffset = 0;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleView;

    /**
     * Views are stored in parameter order: the first image as leftIcon, the second as rightIcon.
     */
    public IconTextBinding(Object bindingComponent, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        // Local field count of 0, the same value as layoutIdOffset.
        super(bindingComponent, view, 0);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleView = textView;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater rules apply: attachToRoot adds the view to root; otherwise root only
        // gives layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Returns the binding built for the inflated layout, typed as this class.
        return ViewDataBinding.<IconTextBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.google_meet_calender_guide_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is returned detached.
        return ViewDataBinding.<IconTextBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.google_meet_calender_guide_dialog, null, false, component);
    }

    public static IconTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IconTextBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this layout.
        return (IconTextBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.google_meet_calender_guide_dialog);
    }
}
