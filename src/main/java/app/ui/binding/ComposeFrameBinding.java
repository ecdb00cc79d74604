/*
 * Binds a frame layout that holds a Compose host view, with no variables or listeners. The
 * two-argument constructor maps two views and stores the frame (slot 0) and the Compose view (slot
 * 1, found by id) through the four-argument constructor. It then clears the frame's tag, stores
 * the binding on the root and marks it dirty.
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

public final class ComposeFrameBinding
extends ComposeFrameBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor skips invalidateAll(), so hasPendingBindings() stays false
     * until invalidateAll() runs. executeBindings() then clears the bit without touching any view.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The single untagged id maps to slot 1, which becomes the Compose view.
        sViewsWithIds.put(2131296508, 1);
    }

    public ComposeFrameBinding(Object object, View view, ComposeView composeView, FrameLayout frameLayout) {
        super(object, view, composeView, frameLayout);
    }

    public ComposeFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ComposeFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ComposeView) bindings[1], (FrameLayout) bindings[0]);
        // The -1 is replaced at once by invalidateAll(), so after construction on this path bit 1
        // is pending.
        this.mDirtyFlags = -1L;
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view reads the flags, so the pass only clears them, and hasPendingBindings() then
            // returns false.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with bit 1 alone.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, because this binding has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
