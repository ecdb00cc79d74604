package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProgressFrameBinding extends FrameHolderBinding {

    /**
     * Despite its name, this is the include table. It goes in the include position of
     * mapBindings(), with null for the id map.
     */
    public static final ViewDataBinding.IncludedLayouts viewIds;

    public long dirtyFlags = -1L;
    static {
        // Two slots: 0 the root FrameLayout, 1 the included "torlelio_progress_bar" binding.
        viewIds = new ViewDataBinding.IncludedLayouts(2);
        viewIds.setIncludes(
                0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});

    }
    public ProgressFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, viewIds, null));
    }

    private ProgressFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BlockerBinding) bindings[1]);

        ViewDataBinding it = this.actionBar;
        if (it != null) {
            setContainedBinding(it);
        }

        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Runs after setRootTag(root) and sets 2, so the first pass also runs the include.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The include is passed every time this binding is.
        executeBindingsOn(this.actionBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
            dirtyFlags = 2;
        }
        // Marks the include as well, so hasPendingBindings() reports it pending through
        // actionBar.hasPendingBindings().
        this.actionBar.invalidateAll();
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
