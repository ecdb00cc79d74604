/*
 * Binds a relative-layout root holding a web view and an included progress binding, with no
 * variables or listeners of its own. The two-argument constructor maps three slots, registers the
 * included binding as contained and marks both bindings dirty. hasPendingBindings() and
 * executeBindings() also cover the included binding, so a pass on this binding runs the included
 * one as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebProgressBinding
extends WebProgressBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Three is the slot count; the root in slot 0 holds the one included layout, which is
        // placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});
        sViewsWithIds = new SparseIntArray();
        // The single untagged id maps to slot 2, the web view.
        sViewsWithIds.put(2131297391, 2);
    }

    public WebProgressBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The includes table is passed so that mapBindings puts the included layout's binding into
        // slot 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private WebProgressBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (BlockerBinding) bindings[1], (WebView) bindings[2]);
        // Registering it as contained sends its rebind requests through this binding.
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding has no listeners or variables of its own, so executeBindings() only
            // clears its flags and then forwards to the included binding.
            this.mDirtyFlags = 0L;
        }
        // Runs the included binding's pending pass on every pass.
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
            // Bit 2 triggers no work in executeBindings(). It only makes hasPendingBindings()
            // report pending until the next executeBindings().
            this.mDirtyFlags = 2L;
        }
        // The included binding is reset too, so hasPendingBindings() stays true until both are
        // executed.
        this.progressBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
