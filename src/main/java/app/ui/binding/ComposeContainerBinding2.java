/*
 * Concrete binding for a layout whose root LinearLayout holds one ComposeView. It has no variables
 * or observed fields, so its dirty-flag cycle only records that a rebind was requested.
 * invalidateAll sets bit 0x1 and schedules a rebind, executeBindings clears the flags, and
 * hasPendingBindings reports whether any flag is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public final class ComposeContainerBinding2 extends ComposeBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Maps one view id to slot 1, the ComposeView. Slot 0 is the root layout.
        viewsWithIds.put(2131296513,1);
    }

    public ComposeContainerBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of slots mapBindings fills: the root at 0 and the id-mapped view at
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ComposeContainerBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (ComposeView) bindings[1]);
        // -1 sets every bit until invalidateAll below narrows the flags to 0x1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
