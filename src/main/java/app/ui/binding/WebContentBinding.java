/*
 * Binds a layout with a web view, a title, two linear layouts, an image and an included progress
 * binding, and routes taps on the image to a WebPresenter. The two-argument constructor maps seven
 * slots, registers the included binding as contained, clears the tags and marks this binding and
 * the included one dirty. executeBindings() attaches the single listener when bit 4 is set, then
 * runs the included binding's pass. setPresenter stores the presenter and sets bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.google.android.material.textview.MaterialTextView;

import web.WebPresenter;

import org.syretec.torlelio.BR;

public final class WebContentBinding
extends WebContentBindingBase
implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback;

    static {
        // Seven is the slot count; the frame in slot 2 holds the included layout, which is placed
        // in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[]{"torlelio_progress_bar"}, new int[]{3}, new int[]{2131492947});
        sViewsWithIds = new SparseIntArray();
        // Three untagged ids map to slots 4 to 6.
        sViewsWithIds.put(2131296865, 4);
        sViewsWithIds.put(2131297353, 5);
        sViewsWithIds.put(2131297392, 6);
    }

    public WebContentBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private WebContentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is the image, 3 the included binding, 4 and 0 the content and footer layouts, 5
        // the title and 6 the web view.
        super(dataBindingComponent, view, (ImageView) bindings[1], (BlockerBinding) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[0],
                (MaterialTextView) bindings[5], (WebView) bindings[6]);
        this.imageView.setTag(null);
        // Registering it as contained sends its rebind requests through this binding.
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        this.footerLayout.setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        this.setRootTag(view);
        // Only one listener exists, with id 1, so onClick never has to tell ids apart.
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onClick(View view, int n) {
        // Any id leads to onImageClick(). If no presenter has been set, the tap is dropped.
        WebPresenter webPresenter = this.presenter;
        if (webPresenter == null) return;
        webPresenter.onImageClick();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 comes only from invalidateAll(). setPresenter sets bit 2, which executeBindings()
        // does not act on, so the listener is attached once and reads the presenter at click time.
        if ((l & 4L) != 0L) {
            this.imageView.setOnClickListener(this.mCallback);
        }
        // The included binding's pass runs every time, whether or not bit 4 was set.
        executeBindingsOn(this.progressBarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // When this binding has nothing pending, the included binding decides.
        if (!this.progressBarBinding.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The included binding is reset too, so its work runs within the next executeBindings().
        this.progressBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setPresenter(WebPresenter webPresenter) {
        // Written before the flag, so the scheduled pass sees the new presenter.
        this.presenter = webPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.presenter is accepted. A value of another type throws ClassCastException, and
        // any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((WebPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
