/*
 * Binds a frame layout that contains one more frame found by id, with no variables or listeners.
 * The two-argument constructor maps two views and stores the outer frame through the
 * three-argument constructor and FrameBindingBase. It then clears the outer frame's tag and marks
 * the binding dirty; the inner frame is cast but not kept. Built through the three-argument
 * constructor alone, the binding keeps its flags at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding2
extends FrameBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so hasPendingBindings()
     * reports nothing pending until invalidateAll() sets bit 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The single untagged id maps to slot 1, the inner frame; slot 0 is the outer frame.
        sViewsWithIds.put(2131296644, 1);
    }

    public FrameBinding2(Object object, View view, FrameLayout frameLayout) {
        super(object, view, frameLayout);
    }

    public FrameBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two is the array size, for the outer and inner frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FrameLayout) bindings[0]);
        // Mapped views that have no field of their own
        FrameLayout frame1 = (FrameLayout) bindings[1];
        // The -1 is replaced at once by invalidateAll(), so after this path bit 1 is pending.
        this.mDirtyFlags = -1L;
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view reads the flags, so the pass only clears them.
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
            // Replaces any earlier flags with bit 1.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
