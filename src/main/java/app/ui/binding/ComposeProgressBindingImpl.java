package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import databinding.ViewDataBinding;

/**
 * Wraps the included blocker binding and has no expressions of its own. Executing only clears
 * flags and forwards to the include.
 */
public final class ComposeProgressBindingImpl extends ComposeFrameBindingBase2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at 0 and the constructor does not invalidate. Pending work first comes from
     * invalidateAll or from the included binding.
     */
    public long mDirtyFlags;

    static {
        // Places the included layout "torlelio_progress_bar" at slot 1 under root slot 0.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296403, 2);
    }

    public ComposeProgressBindingImpl(Object obj, View view, ComposeView composeView, FrameLayout frameLayout,
            FrameTextBinding blockerBinding) {
        super(obj, view, composeView, frameLayout, blockerBinding);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        blockerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when either this binding's flags or the included binding has work.
        if (blockerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidation is forwarded so the included binding rebinds too.
        blockerBinding.invalidateAll();
        requestRebind();
    }
}
