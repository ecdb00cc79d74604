package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Five ids map to slots 1 to 5. The views arrive through the constructor.
 */
public final class ButtonFormBinding2 extends ButtonFormBaseBinding {
    public static final SparseIntArray viewIndexMap;

    /**
     * Starts at 0, unlike the bindings that resolve their own views and start at -1. So h() is
     * false until j() is called.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296609, 1);
        viewIndexMap.put(2131297048, 2);
        viewIndexMap.put(2131296863, 3);
        viewIndexMap.put(2131296452, 4);
        viewIndexMap.put(2131296455, 5);
    }

    public ButtonFormBinding2(final Object bindingComponent, final View root, final MaterialButton primaryButton, final MaterialButton secondaryButton, final TextInputLayout inputLayout, final LinearLayout layout, final LinearLayout secondLayout, final ProgressBar progressBar) {
        super(bindingComponent, root, primaryButton, secondaryButton, inputLayout, layout, secondLayout, progressBar);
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
