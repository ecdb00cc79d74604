package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Flag-only subclass of BlockerBinding that binds nothing from variables.
 */
public final class FrameTextDetailBinding extends BlockerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0. The constructor does not call j(), so h() is false until it runs.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131297327, 1);
    }

    public FrameTextDetailBinding(Object bindingComponent, View root, FrameLayout view, TextView textView1) {
        super(bindingComponent, root, view, textView1);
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
            // 1 is the only value set, and d() clears it.
            dirtyFlags = 1L;
        }
        this.m();
    }
}
