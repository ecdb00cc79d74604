/*
 * Concrete ComposeContainerBinding that maps four slots from the root and passes the ComposeView,
 * the root LinearLayout and the FrameLayout to the base class. Its binding state is one dirtyFlags
 * word guarded by this object's lock. The mapping constructor sets it to -1, invalidateAll()
 * overwrites it with 1 and requests a rebind, and executeBindings() clears it. With no variables
 * and no observed fields, setVariable and onFieldChange return false for every input.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComposeSwitchBinding extends ComposeContainerBinding {
    /**
     * Slot 3 is keyed by R.id.flMainContainer, which matches the FrameLayout later passed to the
     * base class.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Zero until invalidateAll() runs, so hasPendingBindings() reports no pending change for a
     * freshly built instance.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296346, 1);
        viewIndexMap.put(2131296511, 2);
        viewIndexMap.put(org.syretec.torlelio.R.id.flMainContainer, 3);
    }

    /**
     * For callers that already hold the views. It skips the tag clearing and the first
     * invalidateAll().
     */
    public ComposeSwitchBinding(final Object bindingComponent, final View root, final ComposeView composeView, final LinearLayout container, final FrameLayout flMainContainer) {
        super(bindingComponent, root, composeView, container, flMainContainer);
    }

    public ComposeSwitchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots. The ComposeView at slot 2, the frame at 3 and the root at slot 0 go to the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private ComposeSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout at slot 0 becomes container, which is why container's tag is
        // cleared below.
        this(bindingComponent, root, (ComposeView) bindings[2], (LinearLayout) bindings[0], (FrameLayout) bindings[3]);
        // Mapped views that have no field of their own
        LinearLayout linear1 = (LinearLayout) bindings[1];
        // Every bit is dirty during setup, and invalidateAll() below narrows the flag to 1.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        // Records this binding on the root so that it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than combining with the old value, so any earlier bits are dropped.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
