package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * No bound variables or listeners, so d() only clears the flag and the bit from j() just marks a
 * pass as pending.
 */
public final class ButtonBarBinding
extends ButtonBarBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not call j(), so h() returns false until j() is
     * called.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297267, 1);
        sViewsWithIds.put(2131297266, 2);
        sViewsWithIds.put(2131296443, 3);
        sViewsWithIds.put(2131296446, 4);
    }

    public ButtonBarBinding(Object object, View view, MaterialButton materialButton, MaterialButton materialButton2, LinearLayout linearLayout) {
        super(object, view, materialButton, materialButton2, linearLayout);
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l == 0L) return false;
        }
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.m();
    }
}
