/*
 * Binds a layout whose only mapped view is its root FrameLayout, which also becomes container.
 * Construction maps that one slot, tags the root and marks the binding dirty. With no variables, a
 * pass only clears dirtyFlags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout is a single FrameLayout, the fragment host, with no bound variables.
 */
public final class FrameHostBindingImpl extends FrameHostBinding {
    public long dirtyFlags = -1L;

    public FrameHostBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, with neither includes nor an id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so container and root are the same view. A root that is not a
        // FrameLayout fails this cast.
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        // Clears the root view's tag from the layout.
        this.container.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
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
