package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Holds one ComposeView with no expressions. Flags start at 0 and the constructor does not
 * invalidate, so hasPendingBindings is false until invalidateAll.
 */
public final class ComposeOnlyBindingImpl extends ComposeOnlyBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131296509, 1);
    }

    public ComposeOnlyBindingImpl(Object obj, View view, ComposeView composeView) {
        super(obj, view, composeView);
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
