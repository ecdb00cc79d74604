/*
 * Concrete FrameInputBinding over a seven-slot mapping. Slot 0 is the LinearLayout root, slot 1
 * the frame, and slot 2 the binding created for the torlelio_progress_bar include under the frame.
 * The include is registered as a contained binding, so its rebind requests go through this one.
 * Each pass clears this binding's flag and then runs the include's pass. hasPendingBindings()
 * checks both bindings, and invalidateAll() marks both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameInputListBinding extends FrameInputBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        // Seven slots; the include under slot 1 gets its binding at slot 2.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(
                1, new String[]{"torlelio_progress_bar"}, new int[]{2}, new int[]{2131492947});

        // Ids for slots 3 to 6.
        viewIds = new SparseIntArray();
        viewIds.put(2131296820, 3);
        viewIds.put(2131296381, 4);
        viewIds.put(2131296971, 5);
        viewIds.put(2131296644, 6);
    }

    public FrameInputListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private FrameInputListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame is slot 1, not the root, so the root's tag is handled separately below.
        super(bindingComponent, root, (FrameLayout) bindings[1], (BlockerBinding) bindings[2]);

        // Clears the plain tag left on the frame from inflation.
        this.frame.setTag(null);
        ViewDataBinding it = this.inputLayout;
        if (it != null) {
            // Routes the include's rebind requests through this binding.
            setContainedBinding(it);
        }

        final LinearLayout mapBinding = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores the binding under its keyed tag.
        mapBinding.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Without this call, this pass would not update the included views.
        executeBindingsOn(this.inputLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.inputLayout.hasPendingBindings()) {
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
        // Marks the include as well, so hasPendingBindings() stays true until its pass runs.
        this.inputLayout.invalidateAll();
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
