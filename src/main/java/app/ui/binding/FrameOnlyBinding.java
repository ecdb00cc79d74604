/*
 * Concrete PlainViewBinding for a layout whose root is a FrameLayout, mapped into two slots, with
 * no fields, variables or observed fields of its own. The constructor clears the root's plain tag,
 * attaches the binding to the root and requests a pass. After that, dirtyFlags moves between 1 and
 * 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameOnlyBinding extends PlainViewBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296644, 1);

    }

    public FrameOnlyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one view listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private FrameOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count of 0, since nothing is observed.
        super(bindingComponent, root, 0);

        ((FrameLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under the data binding tag key.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written; the pass only clears the flag.
            dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
