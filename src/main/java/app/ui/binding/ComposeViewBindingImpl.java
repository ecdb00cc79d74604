package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * No view ids and no expressions. Flags start at 0 and the constructor does not invalidate, so
 * nothing is pending until invalidateAll.
 */
public final class ComposeViewBindingImpl extends ComposeViewBindingBase {
    public long mDirtyFlags;

    public ComposeViewBindingImpl(Object obj, View view, ComposeView composeView) {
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
