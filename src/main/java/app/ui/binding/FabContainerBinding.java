package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final LinearLayout container;

    static {
        // Not a compile-time constant, since it is assigned in the static block.
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters run coordinator, fab, container, composeView, which differs from the field order.
     * Subclasses must follow this order.
     */
    public FabContainerBinding(final Object _bindingComponent, final View _root, final CoordinatorLayout coordinator, final FloatingActionButton fab, final LinearLayout container, final ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.coordinator = coordinator;
        this.fab = fab;
        this.container = container;
        this.composeView = composeView;
    }

    @NonNull
    public static FabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FabContainerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static FabContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FabContainerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_main, null, false, component);
    }

    public static FabContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FabContainerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FabContainerBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_main);
    }
}
