/*
 * Binds a linear-layout root holding four child containers found by id, with no variables or
 * listeners. The two-argument constructor maps five views, clears the root's tag, stores the
 * binding on the root and calls invalidateAll(). The child views are cast but not kept. The
 * binding extends EmptyBindingBase, which exposes no view fields.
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

public final class FourPanelBinding
extends EmptyBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 start value is overwritten by invalidateAll() in the constructor, so afterwards only
     * bit 1 is pending until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four untagged ids map to slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(2131296820, 1);
        sViewsWithIds.put(2131296381, 2);
        sViewsWithIds.put(2131296971, 3);
        sViewsWithIds.put(2131296644, 4);
    }

    public FourPanelBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five is the array size: the root plus the four mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private FourPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero observed fields are passed through EmptyBindingBase to ViewDataBinding.
        super(dataBindingComponent, view, 0);
        // Views without fields are still type-checked
        FrameLayout frameLayout = (FrameLayout) bindings[2];
        FrameLayout containerFrame = (FrameLayout) bindings[4];
        LinearLayout innerLayout = (LinearLayout) bindings[1];
        LinearLayout lowerLayout = (LinearLayout) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on the flags, so the pass only clears them, and hasPendingBindings()
            // returns false until the next invalidateAll().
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
            // Replaces any earlier value with bit 1.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
