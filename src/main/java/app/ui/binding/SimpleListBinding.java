package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Ten ids map to slots 1 to 10, but no view fields are kept. The field count comes from the
 * caller.
 */
public final class SimpleListBinding extends EmptyBaseBinding {
    public static final SparseIntArray viewIndexMap;

    /**
     * Zero until j() sets it to 1, so h() is false for a new instance.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131297349, 1);
        viewIndexMap.put(2131296747, 2);
        viewIndexMap.put(2131296476, 3);
        viewIndexMap.put(2131297343, 4);
        viewIndexMap.put(2131296468, 5);
        viewIndexMap.put(2131297315, 6);
        viewIndexMap.put(2131296738, 7);
        viewIndexMap.put(2131297311, 8);
        viewIndexMap.put(2131296851, 9);
        viewIndexMap.put(2131297329, 10);
    }

    public SimpleListBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m();
    }
}
