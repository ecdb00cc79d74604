/*
 * Abstract binding for a swipe-to-refresh list layout with a retry button, a content frame, an
 * included progress blocker, a recycler view and an empty-state text view. It declares two
 * variables, tabState and tabEvents, whose abstract setters a subclass implements. The static
 * overloads inflate or bind this one layout through ViewDataBinding and cast the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;

import setdefault.SetDefaultBrowserState;
import setdefault.SetDefaultFragmentCallbacks;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    public static final int RESERVED = 0;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final BlockerBinding progressBlocker;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * Held here for the subclass; its setter is abstract, so how a new value reaches the views
     * depends on the subclass.
     */
    public SetDefaultFragmentCallbacks tabState;
    public SetDefaultBrowserState tabEvents;
    public RefreshListBinding2(final Object _bindingComponent, final View _root, final Button retryButton, final SwipeRefreshLayout refreshLayout, final FrameLayout contentFrame, final BlockerBinding progressBlocker, final RecyclerView recyclerView, final TextView emptyText) {
        // 1 tells ViewDataBinding to keep one observable local field slot for the subclass to use.
        super(_bindingComponent, _root, 1);
        this.retryButton = retryButton;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
        this.progressBlocker = progressBlocker;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Implemented by the concrete binding; this class only declares the variable.
     */
    public abstract void setTabState(SetDefaultFragmentCallbacks tabState);

    public abstract void setTabEvents(SetDefaultBrowserState tabEvents);

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() when no component is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<RefreshListBinding2>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_set_default_browse, root, attachToRoot, component);
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root to a
        // view group itself.
        return ViewDataBinding.<RefreshListBinding2>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_set_default_browse, null, false, component);
    }

    public static RefreshListBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RefreshListBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to belong to this layout's binding.
        return (RefreshListBinding2) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_set_default_browse);
    }
}
