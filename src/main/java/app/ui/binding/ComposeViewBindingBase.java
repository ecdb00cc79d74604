/*
 * Declares an abstract binding for one layout that exposes a single ComposeView. Static inflate
 * overloads create the views and the binding from the layout, and bind overloads wrap views
 * already inflated from it. The forms without a component fill in DataBindingUtil's default one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBindingBase extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeViewBindingBase(Object obj, View view, ComposeView composeView2) {
        // Passes 0 because this binding observes no local fields.
        super(obj, view, 0);
        this.composeView = composeView2;
    }

    @NonNull
    public static ComposeViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the inflated root.
        return ViewDataBinding.<ComposeViewBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_new_bottom_naviagtion_more, root, attachToRoot, component);
    }

    @NonNull
    public static ComposeViewBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is a detached view tree.
        return ViewDataBinding.<ComposeViewBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_new_bottom_naviagtion_more, null, false, component);
    }

    public static ComposeViewBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ComposeViewBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the binding found for this view to be a subclass of this type.
        return (ComposeViewBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_new_bottom_naviagtion_more);
    }
}
