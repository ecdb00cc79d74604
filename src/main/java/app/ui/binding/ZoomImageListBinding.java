package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ortiz.touchview.TouchImageView;

public final class ZoomImageListBinding extends ZoomImageBinding {

    /**
     * Despite its name, this is the include table passed in the include position of l().
     * viewIdsExtra is the id-to-slot map.
     */
    public static final D1.e_2.c_2 viewIds;
    public static final SparseIntArray viewIdsExtra;

    public long dirtyFlags = -1L;

    static {
        // Four slots: 0 the ConstraintLayout root, 1 the include, 2 the TouchImageView, 3 the
        // ImageView.
        viewIds = new D1.e_2.c_2(4);
        viewIds.a(
                0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});

        viewIdsExtra = new SparseIntArray();
        viewIdsExtra.put(2131296757, 2);
        viewIdsExtra.put(2131296747, 3);
    }

    public ZoomImageListBinding(D1.c_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, D1.e_2.l(bindingComponent, root, 4, viewIds, viewIdsExtra));
    }

    private ZoomImageListBinding(D1.c_2 bindingComponent, View root, Object[] bindings) {
        // Casts must match the slots fixed above; a mismatched slot fails the cast.
        super(bindingComponent, root, (ImageView) bindings[3], (TouchImageView) bindings[2],
                (BlockerBinding) bindings[1]);

        D1.e_2 it = this.actionBar;
        if (it != null) {
            it.j = this;
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        n(root);
        // Runs last, so the first pass sees flag 2 and also runs the include.
        j();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
        // Marks the include pending as well, so h() stays true until both have run.
        this.actionBar.j();
        m();
    }

}
