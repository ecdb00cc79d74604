package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Card binding whose id'd views sit in slots 1 to 4; with nothing bound, only the 0x1 dirty bit is
 * tracked.
 */
public final class MultiCardBinding extends CardOnlyBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296854,1);
        viewsWithIds.put(2131297334,2);
        viewsWithIds.put(2131297057,3);
        viewsWithIds.put(2131296441,4);
    }

    /**
     * invalidateAll is not called here, so dirtyFlags starts at 0 and no rebind is requested.
     */
    public MultiCardBinding(Object bindingComponent, View root, MaterialCardView cardView) {
        super(bindingComponent, root, cardView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
