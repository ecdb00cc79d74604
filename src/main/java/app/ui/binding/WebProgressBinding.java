package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class WebProgressBinding
extends WebProgressBindingBase {
    public static final D1.e_2.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // 3 slots: the root at 0, the included binding at 1 (the int given here), and the WebView
        // at 2 from the map.
        sIncludes = new D1.e_2.c_2(3);
        sIncludes.a(0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297391, 2);
    }

    public WebProgressBinding(D1.c_2 dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, D1.e_2.l(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private WebProgressBinding(D1.c_2 dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (FrameTextBinding) bindings[1], (WebView) bindings[2]);
        if (this.progressBarBinding != null) {
            this.progressBarBinding.j = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.n(view);
        this.j();
    }

    @Override
    public final void d() {
        synchronized (this) {
            // This binding has no listeners or variables of its own, so d() only clears its flags
            // and then forwards to the included binding.
            this.mDirtyFlags = 0L;
        }
        this.progressBarBinding.e();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Pending if this binding's flags are nonzero or if the included binding reports
            // pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (!this.progressBarBinding.h()) return false;
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 2 triggers no work in d(). It only makes h() report pending until the next d().
            this.mDirtyFlags = 2L;
        }
        this.progressBarBinding.j();
        this.m();
    }
}
