package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding with no bound variables or listeners. Its only dirty state is the single bit that j()
 * sets and d() clears.
 */
public final class FrameContainerBinding
extends FrameContainerBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not call j(), so h() reports nothing pending until j()
     * runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296346, 1);
        sViewsWithIds.put(2131296644, 2);
    }

    public FrameContainerBinding(Object object, View view, FrameLayout frameLayout) {
        super(object, view, frameLayout);
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l == 0L) return false;
        }
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.m();
    }
}
