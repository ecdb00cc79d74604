/*
 * Concrete RecyclerListBaseBinding for a layout with a FrameLayout root. mapBindings fills three
 * slots, the image at 1 and the list at 2 go to the base class, and the root's tag is cleared. A
 * dirtyFlags word guarded by this object's lock is the only state: invalidateAll() sets it to 1
 * and requests a rebind, executeBindings() clears it, and hasPendingBindings() tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RecyclerListBinding2 extends RecyclerListBaseBinding {
    /**
     * Two entries fill slots 1 and 2. Slot 0 is the root, found through its tag.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Zero until invalidateAll() sets it to 1, so hasPendingBindings() is false before that.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296747, 1);
        viewIndexMap.put(2131297106, 2);
    }

    /**
     * For callers that already hold both views. It skips the tag clearing and the first
     * invalidation.
     */
    public RecyclerListBinding2(final Object bindingComponent, final View root, final ImageView imageView, final RecyclerView recyclerView) {
        super(bindingComponent, root, imageView, recyclerView);
    }

    public RecyclerListBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout root at slot 0 has no field, so it is only used for the tag clearing
        // below.
        this(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        // Every bit is dirty during setup, and invalidateAll() below narrows the flag to 1.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than combining bits, and then schedules the pass.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
