/*
 * Holds one frame layout and provides static inflate and bind factories for its layout resource.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their full
 * counterparts. Those call inflateInternal or ViewDataBinding.bind and return the result as this
 * base type.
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

public abstract class FrameBindingBase
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final FrameLayout frameLayout;

    public FrameBindingBase(Object object, View view, FrameLayout frameLayout) {
        // Zero means no fields are observed.
        super(object, view, 0);
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static FrameBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<FrameBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_premium_floting, root, attachToRoot, component);
    }

    @NonNull
    public static FrameBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FrameBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_premium_floting, null, false, component);
    }

    public static FrameBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FrameBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from this layout, cast to the base type.
        return (FrameBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_premium_floting);
    }
}
