package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds one RelativeLayout with no expressions. Flags start at 0 and the constructor does not
 * invalidate, so nothing is pending until invalidateAll.
 */
public final class RelativeLayoutBindingImpl extends RelativeLayoutBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131296820, 1);
        VIEW_IDS.put(2131296381, 2);
        VIEW_IDS.put(2131296971, 3);
        VIEW_IDS.put(2131296644, 4);
    }

    public RelativeLayoutBindingImpl(Object obj, View view, RelativeLayout relativeLayout) {
        super(obj, view, relativeLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
