package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Binding for a layout holding one ComposeView and no bound variables. Its only state is
 * dirtyFlags, which every method here reads or writes under the instance lock.
 */
public final class ComposeLayoutBinding extends ComposeBindingBase {

    public static final SparseIntArray layoutIdMap = new SparseIntArray();
    public long dirtyFlags;

    public ComposeLayoutBinding(
            Object bindingComponent,
            View root,
            ComposeView composeLayout
    ) {
        super(bindingComponent, root, composeLayout);
    }

    static {
        layoutIdMap.put(2131296510, 1);
    }

    // Nothing is bound in this layout, so running the bindings only clears the dirty flags.
    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    // Marks the layout dirty and schedules a rebind.
    @Override
    public final void j() {
        // Plain assignment rather than OR, since 1 is the only flag this layout uses.
        synchronized (this) { this.dirtyFlags = 1L; }
        m();
    }
}
