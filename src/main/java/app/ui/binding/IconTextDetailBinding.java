package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Flag-only binding for the icon and title row, with no variables and no include.
 */
public final class IconTextDetailBinding extends IconTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor does not call j(); h() is false until j() runs.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131296747, 1);
        viewIds.put(2131296758, 2);
        viewIds.put(2131297322, 3);
    }

    public IconTextDetailBinding(Object bindingComponent, View root, ImageView leftIcon, ImageView rightIcon, TextView titleView) {
        super(bindingComponent, root, leftIcon, rightIcon, titleView);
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
            // Assigned, not ORed. 1 is the only value used, and d() resets it.
            dirtyFlags = 1L;
        }
        this.m();
    }
}
