package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class ProgressFrameBinding extends FrameHolderBinding {

    /**
     * Despite its name, this is the include table. It goes in the include position of l(), with
     * null for the id map.
     */
    public static final D1.e_2.c_2 viewIds;

    public long dirtyFlags = -1L;
    static {
        // Two slots: 0 the root FrameLayout, 1 the included "torlelio_progress_bar" binding.
        viewIds = new D1.e_2.c_2(2);
        viewIds.a(
                0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});

    }
    public ProgressFrameBinding(D1.c_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, D1.e_2.l(bindingComponent, root, 2, viewIds, null));
    }

    private ProgressFrameBinding(D1.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BlockerBinding) bindings[1]);

        D1.e_2 it = this.actionBar;
        if (it != null) {
            it.j = this;
        }

        ((FrameLayout) bindings[0]).setTag(null);

        n(root);
        // Runs after n(root) and sets 2, so the first pass also runs the include.
        j();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The include is passed every time this binding is.
        this.actionBar.e();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionBar.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Marks the include as well, so h() reports it pending through actionBar.h().
        this.actionBar.j();
        m();
    }
}
