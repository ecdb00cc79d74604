package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same id is slot 1 here but slot 2 in several other bindings, because each class keeps its
 * own map.
 */
public final class RecyclerListBinding2 extends RecyclerListBaseBinding {
    public static final SparseIntArray viewIndexMap;

    /**
     * Zero until j() sets it to 1, so h() is false before that.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296747, 1);
        viewIndexMap.put(2131297106, 2);
    }

    public RecyclerListBinding2(final Object bindingComponent, final View root, final ImageView imageView, final RecyclerView recyclerView) {
        super(bindingComponent, root, imageView, recyclerView);
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m();
    }
}
