/*
 * Abstract binding that stores a coordinator, a floating action button, a LinearLayout container
 * and a ComposeView, each also exposed under a second field name. The constructor writes every
 * view into both of its fields, so the two names refer to the same object and code may use either
 * one. Static inflate and bind overloads resolve one layout through inflateInternal or
 * ViewDataBinding.bind, using DataBindingUtil's default component when none is given.
 * FabScreenBinding supplies the four views from its own mapping.
 */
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
    /**
     * Assigned in the static block, so it is read at run time rather than inlined by other
     * classes.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final LinearLayout container;
    /** The view-based bottom navigation (the same view as container). */
    @NonNull
    public final LinearLayout llBottomNavigationContainer;
    /** The Compose bottom navigation (the same view as composeView). */
    @NonNull
    public final ComposeView myComposeView;
    /** The centre menu button (the same view as fab). */
    @NonNull
    public final FloatingActionButton fbCenterBottomMainMenu;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order is coordinator, fab, container, composeView, which differs from the
     * field declaration order above.
     */
    public FabContainerBinding(final Object _bindingComponent, final View _root, final CoordinatorLayout coordinator, final FloatingActionButton fab, final LinearLayout container, final ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.coordinator = coordinator;
        this.fab = fab;
        this.container = container;
        this.composeView = composeView;
        // Each alias takes the same parameter as its partner, and both fields are final, so every
        // pair keeps pointing at one view for the binding's lifetime.
        this.llBottomNavigationContainer = container;
        this.myComposeView = composeView;
        this.fbCenterBottomMainMenu = fab;
    }

    @NonNull
    public static FabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FabContainerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static FabContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return ViewDataBinding.<FabContainerBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_main, null, false, component);
    }

    public static FabContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FabContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout for the lookup and cast to succeed.
        return (FabContainerBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_main);
    }
}
