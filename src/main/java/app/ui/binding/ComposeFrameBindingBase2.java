/*
 * Declares an abstract binding for one layout that exposes a ComposeView, a FrameLayout and an
 * included BlockerBinding as final fields. Subclasses fill the fields once through the
 * constructor. Static inflate overloads create the view tree from the layout, bind overloads
 * attach to an existing tree, and each form without a component supplies DataBindingUtil's default
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a ComposeView, a FrameLayout and the included BlockerBinding.
 */
public abstract class ComposeFrameBindingBase2 extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final BlockerBinding blockerBinding;

    public ComposeFrameBindingBase2(Object obj, View view, ComposeView composeView2, FrameLayout frameLayout2,
            BlockerBinding torlelio_progress_bar) {
        // The 1 declares one local observed field to ViewDataBinding, unlike the ComposeView-only
        // bases, which pass 0.
        super(obj, view, 1);
        this.composeView = composeView2;
        this.frameLayout = frameLayout2;
        // The child binding is only stored here. ComposeProgressBindingImpl registers it with
        // setContainedBinding in its own constructor.
        this.blockerBinding = torlelio_progress_bar;
    }

    @NonNull
    public static ComposeFrameBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeFrameBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding for its root. With
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ComposeFrameBindingBase2>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_new_torlelio_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ComposeFrameBindingBase2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeFrameBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout but no parent, so the returned view tree is detached.
        return ViewDataBinding.<ComposeFrameBindingBase2>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_new_torlelio_setting, null, false, component);
    }

    public static ComposeFrameBindingBase2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ComposeFrameBindingBase2 bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view from this layout and casts it to this type.
        return (ComposeFrameBindingBase2) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_new_torlelio_setting);
    }
}
