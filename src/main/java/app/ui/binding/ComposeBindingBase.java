/*
 * Declares an abstract binding that exposes one ComposeView and offers static inflate and bind
 * entry points for a single layout resource. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the full forms, which call into
 * ViewDataBinding with that layout id.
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

public abstract class ComposeBindingBase extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeBindingBase(Object obj, View view, ComposeView composeView2) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        this.composeView = composeView2;
    }

    @NonNull
    public static ComposeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for its root. With
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ComposeBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_premium_and_premium_lite, root, attachToRoot, component);
    }

    @NonNull
    public static ComposeBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view tree is not attached anywhere.
        return ViewDataBinding.<ComposeBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_premium_and_premium_lite, null, false, component);
    }

    public static ComposeBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ComposeBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout. The cast requires that
        // binding to be a subclass of this type.
        return (ComposeBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_premium_and_premium_lite);
    }
}
