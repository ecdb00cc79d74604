/*
 * Declares an abstract binding for one layout that exposes a single FrameLayout. Static inflate
 * overloads create the view tree and binding from the layout, and bind overloads wrap views
 * already inflated from it. The forms without a component fill in DataBindingUtil's default one.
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

public abstract class FrameBindingBase2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public FrameBindingBase2(Object obj, View view2, FrameLayout frameLayout2) {
        // Passes 0 because this binding observes no local fields.
        super(obj, view2, 0);
        this.frameLayout = frameLayout2;
    }

    @NonNull
    public static FrameBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the inflated root.
        return ViewDataBinding.<FrameBindingBase2>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_set_goal, root, attachToRoot, component);
    }

    @NonNull
    public static FrameBindingBase2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is a detached view tree.
        return ViewDataBinding.<FrameBindingBase2>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_set_goal, null, false, component);
    }

    public static FrameBindingBase2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FrameBindingBase2 bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the binding found for this view to be a subclass of this type.
        return (FrameBindingBase2) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_set_goal);
    }
}
