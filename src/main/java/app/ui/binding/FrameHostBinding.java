/*
 * Exposes the fragment-host FrameLayout of signin_signup_global_start_activity as a typed field.
 * Static inflate and bind methods let ViewDataBinding build the right subclass for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the FrameLayout that hosts a fragment. FrameHostBindingImpl passes its root here, and
 * SigninGlobalStartBinding an inner frame.
 */
public abstract class FrameHostBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * container is stored as given and need not be root. Zero local fields means nothing is
     * observed.
     */
    public FrameHostBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    @NonNull
    public static FrameHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FrameHostBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.signin_signup_global_start_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FrameHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless and detached, so the caller adds the root to a tree.
        return ViewDataBinding.<FrameHostBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.signin_signup_global_start_activity, null, false, component);
    }

    public static FrameHostBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FrameHostBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this abstract type.
        return (FrameHostBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.signin_signup_global_start_activity);
    }
}
