/*
 * Binds a layout whose RelativeLayout root becomes the relativeLayout field of
 * RelativeLayoutBindingBase. Four more views are found by id, one of them a FragmentContainerView.
 * No variables are bound, so each pass only clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class RelativeLayoutBindingImpl extends RelativeLayoutBindingBase {
    /**
     * Maps view ids to slots 1 to 4. Slot 4 is the FragmentContainerView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Stays 0 on the three-argument constructor path. The mapping constructor sets it to -1, and
     * invalidateAll then sets it to 1.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131296820, 1);
        VIEW_IDS.put(2131296381, 2);
        VIEW_IDS.put(2131296971, 3);
        VIEW_IDS.put(2131296644, 4);
    }

    /**
     * Stores the root only. No tag clearing or first invalidation happens on this path.
     */
    public RelativeLayoutBindingImpl(Object obj, View view, RelativeLayout relativeLayout) {
        super(obj, view, relativeLayout);
    }

    public RelativeLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and four id-mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private RelativeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed on as the relativeLayout field.
        this(bindingComponent, root, (RelativeLayout) bindings[0]);
        // Mapped views that have no field of their own
        FrameLayout frame2 = (FrameLayout) bindings[2];
        FragmentContainerView container4 = (FragmentContainerView) bindings[4];
        LinearLayout linear1 = (LinearLayout) bindings[1];
        LinearLayout linear3 = (LinearLayout) bindings[3];
        this.mDirtyFlags = -1L;
        // The root is the relativeLayout field, so its tag is cleared through that field.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are updated, so clearing the bits ends the pass.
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
            // Any nonzero value marks the binding as pending until the scheduled pass clears it.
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
