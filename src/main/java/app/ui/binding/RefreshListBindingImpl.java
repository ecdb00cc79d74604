/*
 * Concrete binding for the refresh list layout, where one child binding, progressBlocker, is built
 * from an include. sIncludes tells mapBindings to map the include under the root into its own slot
 * as a BlockerBinding, while sViewsWithIds places the three id'd views at slots 2 to 4. Each
 * lifecycle call also reaches the child: invalidateAll invalidates it, executeBindings runs it
 * after clearing this binding's own flags, and hasPendingBindings asks it when those flags are
 * clear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Request list with no bound variables of its own. Slot 1 is the included progress bar.
 */
public final class RefreshListBindingImpl extends RefreshListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Sized 5 to match the slot count given to mapBindings. Index 0 on setIncludes is the
        // root, whose single include, torlelio_progress_bar, goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.syretec.torlelio.R.id.refreshLayout, 2);
        sViewsWithIds.put(org.syretec.torlelio.R.id.recyclerView, 3);
        sViewsWithIds.put(org.syretec.torlelio.R.id.emptyText, 4);
    }

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[2], (RecyclerView) bindings[3],
                (BlockerBinding) bindings[1], (TextView) bindings[4]);
        // Makes the child route its rebind requests through this binding, so they run as part of
        // this binding's pass.
        setContainedBinding(this.progressBlocker);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(this.progressBlocker);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0, so a fresh binding, whose flags are 2,
        // answers true without consulting the child.
        return this.progressBlocker.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        this.progressBlocker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
