package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabContainerBinding extends D1.e_2 {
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
}
