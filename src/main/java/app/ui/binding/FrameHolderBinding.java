/*
 * Abstract binding for the activity_email_link_handle_floting layout. Its only field is the nested
 * binding of an included layout, typed as BlockerBinding. The static helpers inflate or bind that
 * layout through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameHolderBinding extends ViewDataBinding {

    public static final int layoutIdOffset = 0;

    @NonNull
    public final BlockerBinding actionBar;

    public FrameHolderBinding(Object bindingComponent, View root, BlockerBinding view1) {
        // Reserves one local field slot, as do the other bindings in this package that hold an
        // include.
        super(bindingComponent, root, 1);
        actionBar = view1;
    }

    @NonNull
    public static FrameHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot follow the LayoutInflater
        // rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Returns the binding built for the inflated layout, typed as this class.
        return ViewDataBinding.<FrameHolderBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_email_link_handle_floting, root, attachToRoot, component);
    }

    @NonNull
    public static FrameHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view comes back detached.
        return ViewDataBinding.<FrameHolderBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_email_link_handle_floting, null, false, component);
    }

    public static FrameHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FrameHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for a view already inflated from this layout.
        return (FrameHolderBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_email_link_handle_floting);
    }
}
