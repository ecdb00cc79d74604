/*
 * Binds a layout with a RelativeLayout root. The ImageView in slot 4, found by id, becomes the
 * imageView field of ImageBindingBase. The binding has no variables, so each pass only clears the
 * dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RelativeImageBindingImpl extends ImageBindingBase {
    /**
     * Maps five view ids to slots 1 to 5.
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
        VIEW_IDS.put(2131296740, 4);
        VIEW_IDS.put(2131296659, 5);
    }

    public RelativeImageBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the RelativeLayout root at 0 and five id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    private RelativeImageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 4 must hold an ImageView. The casts here throw ClassCastException if the layout
        // puts another view type in any of these slots.
        super(dataBindingComponent, view, (ImageView) bindings[4]);
        // Views mapped by id that keep no field of their own
        FrameLayout frame2 = (FrameLayout) bindings[2];
        FrameLayout frame5 = (FrameLayout) bindings[5];
        LinearLayout row1 = (LinearLayout) bindings[1];
        LinearLayout row3 = (LinearLayout) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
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
