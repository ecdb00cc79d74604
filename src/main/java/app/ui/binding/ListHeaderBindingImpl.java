/*
 * Concrete binding for the header layout, built from a root view. The public two-argument
 * constructor has mapBindings walk the tree into a four-slot array, using sViewsWithIds to place
 * views by id. The private constructor then casts the slots into the base fields. With no
 * variables, the dirtyFlags cycle is the only state: invalidateAll marks it dirty and schedules a
 * rebind, executeBindings just clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Benefits list with a header row, with no bound variables.
 */
public final class ListHeaderBindingImpl extends ListHeaderBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.syretec.torlelio.R.id.imageView, 1);
        sViewsWithIds.put(org.syretec.torlelio.R.id.recyclerView, 2);
        sViewsWithIds.put(org.syretec.torlelio.R.id.titleText, 3);
    }

    public ListHeaderBindingImpl(Object bindingComponent, View root, ImageView icon, LinearLayout headerRow, RecyclerView itemList, TextView titleText) {
        super(bindingComponent, root, icon, headerRow, itemList, titleText);
    }

    public ListHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots. All four, including the RecyclerView at slot 2, go to the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // headerRow is the root. Clearing its tag removes the marker that mapBindings read, and
        // setRootTag then lets DataBindingUtil.getBinding(root) find this binding.
        this.headerRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps all
        // reads and writes of dirtyFlags consistent across threads.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
