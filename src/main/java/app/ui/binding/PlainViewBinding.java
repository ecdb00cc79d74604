/*
 * Abstract binding with no fields for the activity_global_to_open_from_anywhere layout; callers
 * choose the local field count. The static inflate and bind helpers pass that layout id to
 * ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component is given.
 * FrameOnlyBinding is the subclass in this package, and it passes a count of 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {
    /**
     * The int goes to ViewDataBinding as the local field count.
     */
    public PlainViewBinding(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }

    @NonNull
    public static PlainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow the LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Returns the binding built for the inflated layout, typed as this class.
        return ViewDataBinding.<PlainViewBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_global_to_open_from_anywhere, root, attachToRoot, component);
    }

    @NonNull
    public static PlainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is returned detached.
        return ViewDataBinding.<PlainViewBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_global_to_open_from_anywhere, null, false, component);
    }

    public static PlainViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PlainViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for a view already inflated from this layout.
        return (PlainViewBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_global_to_open_from_anywhere);
    }
}
