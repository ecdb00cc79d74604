/*
 * Offers static inflate and bind factories for a layout whose binding exposes no views or
 * variables of its own. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The others call inflateInternal or ViewDataBinding.bind with the layout resource and return the
 * result as this base type. Unlike the other bases here, the constructor passes its caller's count
 * of observed fields straight through.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;

    public EmptyBindingBase(Object object, View view, int n) {
        // The caller's count becomes the number of observed-field slots; FourPanelBinding passes
        // zero.
        super(object, view, n);
    }

    @NonNull
    public static EmptyBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<EmptyBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_set_default_browser, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<EmptyBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_set_default_browser, null, false, component);
    }

    public static EmptyBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout, cast to the base type.
        return (EmptyBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_set_default_browser);
    }
}
