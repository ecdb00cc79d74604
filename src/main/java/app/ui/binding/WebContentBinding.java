package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import callback.ClickListener;

import com.google.android.material.textview.MaterialTextView;

import web.WebPresenter;

public final class WebContentBinding
extends WebContentBindingBase
implements ClickListener.ClickHandler {
    public static final D1.e_2.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback;

    static {
        // 7 slots: root 0, image 1, and the FrameLayout at 2. The include is registered under slot
        // 2 and lands at slot 3. Slots 4 to 6 are mapped views.
        sIncludes = new D1.e_2.c_2(7);
        sIncludes.a(2, new String[]{"torlelio_progress_bar"}, new int[]{3}, new int[]{2131492947});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296865, 4);
        sViewsWithIds.put(2131297353, 5);
        sViewsWithIds.put(2131297392, 6);
    }

    public WebContentBinding(D1.c_2 dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, D1.e_2.l(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private WebContentBinding(D1.c_2 dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (FrameTextBinding) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[0],
                (MaterialTextView) bindings[5], (WebView) bindings[6]);
        this.imageView.setTag(null);
        if (this.progressBarBinding != null) {
            this.progressBarBinding.j = this;
        }
        // footerLayout is slot 0, the root, so this clears the root's tag.
        this.footerLayout.setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        this.n(view);
        // There is only one callback, so onClick ignores n and every click goes to onImageClick.
        this.mCallback = new ClickListener(this, 1);
        this.j();
    }

    @Override
    public final void onClick(View view, int n) {
        WebPresenter webPresenter = this.presenter;
        if (webPresenter == null) return;
        webPresenter.onImageClick();
    }

    @Override
    public final void d() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 comes only from j(). setPresenter sets bit 2, which d() does not act on, so the
        // listener is attached once and reads the presenter at click time.
        if ((l & 4L) != 0L) {
            this.imageView.setOnClickListener(this.mCallback);
        }
        this.progressBarBinding.e();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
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
            this.mDirtyFlags = 4L;
        }
        this.progressBarBinding.j();
        this.m();
    }

    @Override
    public final void setPresenter(WebPresenter webPresenter) {
        this.presenter = webPresenter;
        synchronized (this) {
            // The presenter change needs no view update, because onClick reads the field directly.
            this.mDirtyFlags |= 2L;
        }
        this.c();
        this.m();
    }
}
