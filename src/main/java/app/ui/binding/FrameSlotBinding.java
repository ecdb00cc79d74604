/*
 * Gives signin_signup_while_app_start_activity a typed reference to its fragment FrameLayout. It
 * also provides static inflate and bind entry points that let ViewDataBinding build the concrete
 * subclass for that layout.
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
 * Holds the FrameLayout that the sign-in screen puts its fragment into.
 */
public abstract class FrameSlotBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout feedNavHostFragment;

    /**
     * Stores the frame a subclass supplies. Zero local fields means no objects are observed.
     */
    public FrameSlotBinding(Object bindingComponent, View root, FrameLayout feedNavHostFragment) {
        super(bindingComponent, root, 0);
        this.feedNavHostFragment = feedNavHostFragment;
    }

    @NonNull
    public static FrameSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters. With true, the new view
        // is added to it.
        return ViewDataBinding.<FrameSlotBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.signin_signup_while_app_start_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FrameSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the returned root is detached and must be added by the caller.
        return ViewDataBinding.<FrameSlotBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.signin_signup_while_app_start_activity, null, false, component);
    }

    public static FrameSlotBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FrameSlotBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this abstract type.
        return (FrameSlotBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.signin_signup_while_app_start_activity);
    }
}
