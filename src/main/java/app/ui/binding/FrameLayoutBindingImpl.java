/*
 * Binds a layout whose FrameLayout root contains several views found by id. Only the inner
 * FrameLayout in slot 4 is kept, as the frameLayout field of FrameBindingBase2. The binding holds
 * no variables, so each pass only clears the dirty bits.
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

public final class FrameLayoutBindingImpl extends FrameBindingBase2 {
    /**
     * Maps view ids to slots 1 to 4. Slot 4 becomes the frameLayout field.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Replaced with 1 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131296820, 1);
        VIEW_IDS.put(2131296381, 2);
        VIEW_IDS.put(2131296971, 3);
        VIEW_IDS.put(2131297133, 4);
    }

    public FrameLayoutBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root at 0 and the four id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS));
    }

    private FrameLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (FrameLayout) bindings[4]);
        // Views mapped by id that keep no field of their own
        FrameLayout frame = (FrameLayout) bindings[2];
        LinearLayout row1 = (LinearLayout) bindings[1];
        LinearLayout row3 = (LinearLayout) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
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
