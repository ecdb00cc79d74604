/*
 * Binds a layout with a RelativeLayout root that holds views found by id and an included layout,
 * whose binding fills slot 1. The constructor maps eleven slots, passes six of them to
 * WebCardBindingBase, registers the child and schedules a first pass. Passes, pending checks and
 * full invalidations all reach the child. The binding accepts no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebCardBindingImpl extends WebCardBindingBase {
    /**
     * Eleven entries, one for each slot passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps view ids to slots 2 to 10.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Replaced with 2 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        // Places the included layout "torlelio_progress_bar" at slot 1 under the RelativeLayout
        // root in slot 0.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296820, 2);
        VIEW_IDS.put(2131296381, 3);
        VIEW_IDS.put(2131296971, 4);
        VIEW_IDS.put(2131296866, 5);
        VIEW_IDS.put(2131296865, 6);
        VIEW_IDS.put(2131296740, 7);
        VIEW_IDS.put(2131297353, 8);
        VIEW_IDS.put(2131297392, 9);
        VIEW_IDS.put(2131297301, 10);
    }

    public WebCardBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Because INCLUDED_LAYOUTS is passed, slot 1 holds the included layout's binding instead
        // of a view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private WebCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots go in the base constructor's order: image 7, child 1, card 5, text view 10,
        // subtitle 8 and WebView 9.
        super(dataBindingComponent, view,
            (ImageView) bindings[7],
            (BlockerBinding) bindings[1],
            (MaterialCardView) bindings[5],
            (TextView) bindings[10],
            (MaterialTextView) bindings[8],
            (WebView) bindings[9]);
        // Views mapped by id that keep no field of their own
        FrameLayout frame = (FrameLayout) bindings[3];
        LinearLayout row2 = (LinearLayout) bindings[2];
        LinearLayout row6 = (LinearLayout) bindings[6];
        LinearLayout row4 = (LinearLayout) bindings[4];
        // Registers the child before setRootTag and invalidateAll, so the first pass already runs
        // it as a contained binding.
        ViewDataBinding included = this.blockerBinding;
        if (included != null) {
            setContainedBinding(included);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that a lookup by that view returns it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the child's pending work after this binding's own bits are cleared.
        executeBindingsOn(blockerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. Pending work in the child makes this binding report pending
        // too.
        if (blockerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. The value 2 carries no separate
            // meaning in this class.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so one full rebind covers both layouts.
        blockerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
