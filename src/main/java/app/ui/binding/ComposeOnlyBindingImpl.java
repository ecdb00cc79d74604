/*
 * Binds a layout whose FrameLayout root holds a ComposeView found by view id. No expressions are
 * bound, so a pass in executeBindings only clears the dirty bits, and setVariable rejects every
 * id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComposeOnlyBindingImpl extends ComposeOnlyBindingBase {
    /**
     * Maps the ComposeView's id to slot 1. Slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Stays 0 when the three-argument public constructor is used, so hasPendingBindings returns
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131296509, 1);
    }

    public ComposeOnlyBindingImpl(Object obj, View view, ComposeView composeView) {
        // Stores the view only. No tag clearing or first invalidation happens on this path.
        super(obj, view, composeView);
    }

    public ComposeOnlyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout and the ComposeView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ComposeOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ComposeView) bindings[1]);
        // Set after the delegated constructor returns, then overwritten with 1 by invalidateAll
        // below.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // The root is not one of this binding's fields, so it is attached through the root view.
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass. The bit set above keeps hasPendingBindings true until executeBindings
        // clears it.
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
