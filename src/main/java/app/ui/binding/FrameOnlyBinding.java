package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Binds no variables; it only clears the root tag and tracks one pending bit.
 */
public final class FrameOnlyBinding extends PlainViewBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296644, 1);

    }

    public FrameOnlyBinding(D1.c_2 bindingComponent, @NonNull View root) {
        // Two slots: 0 the root FrameLayout, 1 the single id mapped above, with no include table.
        this(bindingComponent, root, D1.e_2.l(bindingComponent, root, 2, null, viewIds));
    }

    private FrameOnlyBinding(D1.c_2 bindingComponent, View root, Object[] bindings) {
        // Passes 0 because nothing is included.
        super(bindingComponent, root, 0);

        ((FrameLayout) bindings[0]).setTag(null);

        n(root);
        // Replaces the initial -1 with 1 once the root is set up.
        j();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        m();
    }

}
