package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleLinearBinding extends LinearItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Unlike the other bindings here, this constructor neither sets mDirtyFlags nor calls
     * invalidateAll(). As a result, hasPendingBindings() reports false until invalidateAll() is
     * called.
     */
    public SimpleLinearBinding(final Object bindingComponent, final View root, final LinearLayout itemContainer) {
        super(bindingComponent, root, itemContainer);
    }

    public SimpleLinearBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array with one slot per numbered
        // view: here 5 slots, indexes 0 to 4. Slot 0 is the root. Passing null for includes
        // means this layout has no included bindings. sViewsWithIds maps view ids to slots for
        // views found by id rather than by tag. Each cast below must match the view type in
        // the layout, or it throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SimpleLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root at slot 0 is handed to the constructor.
        this(bindingComponent, root, (LinearLayout) bindings[0]);
        // Mapped views that have no field of their own
        FrameLayout frame2 = (FrameLayout) bindings[2];
        FrameLayout frame4 = (FrameLayout) bindings[4];
        LinearLayout linear1 = (LinearLayout) bindings[1];
        LinearLayout linear3 = (LinearLayout) bindings[3];
        // -1L sets all 64 bits of the dirty mask, so the first evaluation treats every binding
        // expression as changed.
        this.mDirtyFlags = -1L;
        // Clears the plain tag on the binding's root now that its marker string has been
        // matched. The keyed tag set next is stored separately and is not affected by this.
        this.itemContainer.setTag(null);
        // attach the binding to its root view
        setRootTag(root);
        // The first full evaluation is requested only after the root tag and the keyed binding
        // are in place. With dirtyFlags at -1L, every expression runs.
        invalidateAll();
    }

    // Nothing is bound in this layout, so running the bindings only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks the layout dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        SimpleLinearBinding.sViewsWithIds.put(2131296820, 1);
        SimpleLinearBinding.sViewsWithIds.put(2131296381, 2);
        SimpleLinearBinding.sViewsWithIds.put(2131296971, 3);
        SimpleLinearBinding.sViewsWithIds.put(2131296644, 4);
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
