package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Flag-only binding with no variables and one pending bit.
 */
public final class SimpleBinding extends PlainBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Stays 0 until j() runs, because the constructor does not call it.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131296390, 1);
        viewIds.put(2131296391, 2);
    }

    public SimpleBinding(Object bindingComponent, View root, int i) {
        super(bindingComponent, root, i);
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns 1, replacing rather than adding to any earlier value.
            dirtyFlags = 1L;
        }
        this.m();
    }


}
