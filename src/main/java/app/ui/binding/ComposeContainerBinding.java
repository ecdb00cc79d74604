/*
 * Abstract binding for a layout that holds a ComposeView, a LinearLayout container and a
 * FrameLayout, each exposed as a final field. Every static inflate overload ends in
 * inflateInternal with one layout resource, and every bind overload ends in ViewDataBinding.bind
 * with the same resource. The overloads without a component argument take DataBindingUtil's
 * default component. ComposeSwitchBinding supplies the three views through its mapping
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a compile-time constant and other classes read it
     * at run time.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout flMainContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * With 0 local fields nothing is observed, and the three views are kept exactly as passed.
     */
    public ComposeContainerBinding(final Object _bindingComponent, final View _root, final ComposeView composeView, final LinearLayout container, final FrameLayout flMainContainer) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
        this.container = container;
        this.flMainContainer = flMainContainer;
    }

    @NonNull
    public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters to the
        // inflated tree.
        return ViewDataBinding.<ComposeContainerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_goto_settting, root, attachToRoot, component);
    }

    @NonNull
    public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without any parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<ComposeContainerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_goto_settting, null, false, component);
    }

    public static ComposeContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ComposeContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root inflated from this same layout.
        return (ComposeContainerBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_goto_settting);
    }
}
