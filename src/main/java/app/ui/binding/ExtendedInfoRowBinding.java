package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binds no variables; dirtyFlags only tracks whether a pass is pending.
 */
public final class ExtendedInfoRowBinding extends InfoRowBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0 and the constructor never calls j(), so h() is false until j() runs.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131296820, 1);
        viewIds.put(2131296381, 2);
        viewIds.put(2131296971, 3);
        viewIds.put(2131296865, 4);
        viewIds.put(2131296740, 5);
        viewIds.put(2131297353, 6);
        viewIds.put(2131296644, 7);
    }

    public ExtendedInfoRowBinding(Object bindingComponent, View root, ImageView icon, LinearLayout leftContainer, LinearLayout rightContainer, MaterialTextView titleView) {
        super(bindingComponent, root, icon, leftContainer, rightContainer, titleView);
    }

    @Override
    public final void d() {
        // A pass clears the flag and sets nothing on the views.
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
            // Bit 1 is the only value ever set here.
            dirtyFlags = 1L;
        }
        this.m();
    }


}
