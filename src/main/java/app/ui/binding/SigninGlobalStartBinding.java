package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Sign-in start screen: a LinearLayout and the frame that hosts the sign-in fragment, with no bound
 * variables.
 */
public final class SigninGlobalStartBinding extends FrameHostBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296346, 1);
        sViewsWithIds.put(2131296644, 2);
    }

    public SigninGlobalStartBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }

    public SigninGlobalStartBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots. Only the FrameLayout at slot 2 is passed. The root, also a FrameLayout, is
        // cleared through slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SigninGlobalStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FrameLayout) bindings[2]);
        // Mapped views that have no field of their own
        LinearLayout linear1 = (LinearLayout) bindings[1];
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
