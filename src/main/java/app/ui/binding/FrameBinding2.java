package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding2
extends FrameBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not call j(), so h() reports nothing pending until j()
     * sets bit 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296644, 1);
    }

    public FrameBinding2(Object object, View view, FrameLayout frameLayout) {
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
