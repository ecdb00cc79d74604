package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout holding one ComposeView and no bound variables. Its only state is
 * dirtyFlags, which every method here reads or writes under the instance lock.
 */
public final class ComposeLayoutBinding extends ComposeBindingBase {

    public static final SparseIntArray layoutIdMap = new SparseIntArray();
    public long dirtyFlags;

    public ComposeLayoutBinding(
            Object bindingComponent,
            View root,
            ComposeView composeLayout
    ) {
        super(bindingComponent, root, composeLayout);
    }

    public ComposeLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Same shape as ComposeOnlyBindingImpl: slot 1 is a ComposeView, and the FrameLayout root is
        // cleared through slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, layoutIdMap));
    }

    private ComposeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ComposeView) bindings[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        layoutIdMap.put(2131296510, 1);
    }

    // Nothing is bound in this layout, so running the bindings only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    // Marks the layout dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        // Plain assignment rather than OR, since 1 is the only flag this layout uses.
        synchronized (this) { this.dirtyFlags = 1L; }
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
