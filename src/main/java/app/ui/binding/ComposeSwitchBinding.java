package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

/**
 * Two ids map to slots 1 and 2. The constructor receives its views already resolved.
 */
public final class ComposeSwitchBinding extends ComposeContainerBinding {
    public static final SparseIntArray viewIndexMap;

    /**
     * Zero until j() runs, so h() reports no pending change for a freshly built instance.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296346, 1);
        viewIndexMap.put(2131296511, 2);
    }

    public ComposeSwitchBinding(final Object bindingComponent, final View root, final ComposeView composeView, final LinearLayout container) {
        super(bindingComponent, root, composeView, container);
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
