/*
 * Binds a layout whose root view is the ComposeView itself. It has no variables or bound
 * expressions, so each pass only clears the dirty bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComposeViewBindingImpl extends ComposeViewBindingBase {
    /**
     * Stays 0 on the three-argument constructor path. The mapping constructor sets it to -1, and
     * invalidateAll then sets it to 1.
     */
    public long mDirtyFlags;

    public ComposeViewBindingImpl(Object obj, View view, ComposeView composeView) {
        // Stores the view only. No tag clearing or first invalidation happens on this path.
        super(obj, view, composeView);
    }

    public ComposeViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, because the root at slot 0 is the only view needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ComposeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ComposeView) bindings[0]);
        this.mDirtyFlags = -1L;
        // The root is also the composeView field, so clearing this field's tag clears the root's
        // tag.
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Any nonzero value marks the binding as pending until the scheduled pass clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
