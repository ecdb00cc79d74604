/*
 * Concrete ZoomImageBinding over a four-slot mapping. Slot 0 is the ConstraintLayout root, slot 1
 * the binding for the torlelio_progress_bar include, and slots 2 and 3 the TouchImageView and the
 * icon. The include is registered as a contained binding, so its rebind requests route through
 * this one. Each pass clears this binding's flag and then runs the include's pass.
 * hasPendingBindings() checks both bindings, and invalidateAll() marks both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;

public final class ZoomImageListBinding extends ZoomImageBinding {

    /**
     * Despite its name, this is the include table passed in the include position of mapBindings().
     * viewIdsExtra is the id-to-slot map.
     */
    public static final ViewDataBinding.IncludedLayouts viewIds;
    public static final SparseIntArray viewIdsExtra;

    /**
     * -1 until the constructor's invalidateAll() sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        // Four slots; the include under slot 0 gets its binding at slot 1.
        viewIds = new ViewDataBinding.IncludedLayouts(4);
        viewIds.setIncludes(
                0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});

        // Ids for slots 2 and 3.
        viewIdsExtra = new SparseIntArray();
        viewIdsExtra.put(2131296757, 2);
        viewIdsExtra.put(2131296747, 3);
    }

    public ZoomImageListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Both tables are passed: the include table in the include position and the id map last.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds, viewIdsExtra));
    }

    private ZoomImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes icon, slot 2 zoomImage and slot 1 actionBar.
        super(bindingComponent, root, (ImageView) bindings[3], (TouchImageView) bindings[2],
                (BlockerBinding) bindings[1]);

        ViewDataBinding it = this.actionBar;
        if (it != null) {
            // Routes the include's rebind requests through this binding.
            setContainedBinding(it);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under the data binding tag key.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Without this call, this pass would not update the include's views.
        executeBindingsOn(this.actionBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked first, then the include.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only needs to be nonzero, since executeBindings() tests no bit.
            dirtyFlags = 2;
        }
        // Marks the include pending as well, so hasPendingBindings() stays true until both have run.
        this.actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }
}
