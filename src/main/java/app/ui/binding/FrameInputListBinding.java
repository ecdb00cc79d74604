package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class FrameInputListBinding extends FrameInputBinding {
    public static final D1.e_2.c_2 includes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        // Seven slots: 0 the LinearLayout root, 1 the FrameLayout, 2 the include, 3 to 6 views
        // found by id.
        includes = new D1.e_2.c_2(7);
        // The first argument is 1 here, while the other include tables pass 0; slot 1 is the
        // FrameLayout, not the root.
        includes.a(
                1, new String[]{"torlelio_progress_bar"}, new int[]{2}, new int[]{2131492947});

        viewIds = new SparseIntArray();
        viewIds.put(2131296820, 3);
        viewIds.put(2131296381, 4);
        viewIds.put(2131296971, 5);
        viewIds.put(2131296644, 6);
    }

    public FrameInputListBinding(D1.c_2 bindingComponent, @NonNull View root) {
        // The slot count 7 must cover indices 0 to 6 used by the tables above.
        this(bindingComponent, root, D1.e_2.l(bindingComponent, root, 7, includes, viewIds));
    }

    private FrameInputListBinding(D1.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (BlockerBinding) bindings[2]);

        this.frame.setTag(null);
        D1.e_2 it = this.inputLayout;
        if (it != null) {
            it.j = this;
        }

        final LinearLayout mapBinding = (LinearLayout) bindings[0];
        mapBinding.setTag(null);

        n(root);
        // Runs last, after both tags are cleared, so the first pass sees flag 2 and runs the
        // include.
        j();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        this.inputLayout.e();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.inputLayout.h()) {
            return true;
        }
        return false;
    }
    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Marks the include as well, so h() stays true until its pass runs.
        this.inputLayout.j();
        m();
    }
}
