package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class SimpleLinearBinding extends LinearItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Unlike the other bindings here, this constructor neither sets mDirtyFlags nor calls j(). As
     * a result, h() reports false until j() is called.
     */
    public SimpleLinearBinding(final Object bindingComponent, final View root, final LinearLayout itemContainer) {
        super(bindingComponent, root, itemContainer);
    }

    // Nothing is bound in this layout, so running the bindings only clears the dirty flags.
    @Override
    public final void d() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks the layout dirty and schedules a rebind.
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.m();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        SimpleLinearBinding.sViewsWithIds.put(2131296820, 1);
        SimpleLinearBinding.sViewsWithIds.put(2131296381, 2);
        SimpleLinearBinding.sViewsWithIds.put(2131296971, 3);
        SimpleLinearBinding.sViewsWithIds.put(2131296644, 4);
    }
}
