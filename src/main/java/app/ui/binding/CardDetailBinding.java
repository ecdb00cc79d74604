package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Flag-only binding around a MaterialCardView, with no variables and no include.
 */
public final class CardDetailBinding extends CardBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0. The constructor does not call j(), so nothing is pending until it runs.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131296747, 1);
        viewIds.put(2131296851, 2);
        viewIds.put(2131297329, 3);
        viewIds.put(2131297330, 4);
    }

    public CardDetailBinding(Object bindingComponent, View root, MaterialCardView card) {
        super(bindingComponent, root, card);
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
            // 1 is the only value set, and d() resets it to 0.
            dirtyFlags = 1L;
        }
        this.m();
    }
}
