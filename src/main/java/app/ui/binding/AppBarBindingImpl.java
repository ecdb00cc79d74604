/*
 * Binds a layout whose root is a CoordinatorLayout and which includes a second layout, kept as a
 * child BlockerBinding. The constructor maps ten slots with mapBindings and passes four of them to
 * CoordinatorBindingBase. It then links the child binding and schedules a first pass. Each pass in
 * executeBindings reads and clears the dirty bits under the lock, attaches the image's click
 * listener, sets the title text and then runs the child's pending bindings. No variables are
 * accepted. Apart from the initial value, invalidateAll is the only place in this class that
 * writes nonzero dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AppBarBindingImpl extends CoordinatorBindingBase implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Maps view ids to slots 4 to 9 of the bindings array. The root, image, title and included
     * binding take slots 0 to 3 and are not in this table.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit set of pending work. It starts as all ones, but the constructor's invalidateAll replaces
     * it with 8 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once and reused by every pass. Its id 1 reaches onClick, whose body is empty here.
     */
    public final ClickListener mCallback1;

    static {
        // Places the included layout "torlelio_progress_bar" at slot 3 under root slot 0. Slots
        // run to 9, so the sizes are 10.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"torlelio_progress_bar"}, new int[]{3}, new int[]{2131492947});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296369, 4);
        VIEW_IDS.put(2131296821, 5);
        VIEW_IDS.put(2131296866, 6);
        VIEW_IDS.put(2131296865, 7);
        VIEW_IDS.put(2131297195, 8);
        VIEW_IDS.put(2131297104, 9);
    }

    public AppBarBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks mapBindings for ten slots. Because INCLUDED_LAYOUTS is passed, slot 3 receives the
        // included layout's binding rather than a plain view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private AppBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
            (ImageView) bindings[1],
            (BlockerBinding) bindings[3],
            (CoordinatorLayout) bindings[0],
            (MaterialTextView) bindings[2]);
        // Views mapped by id that keep no field of their own
        AppBarLayout appBar = (AppBarLayout) bindings[4];
        LinearLayout row5 = (LinearLayout) bindings[5];
        LinearLayout row7 = (LinearLayout) bindings[7];
        MaterialCardView card = (MaterialCardView) bindings[6];
        RecyclerView recyclerView = (RecyclerView) bindings[9];
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[8];
        // Clears the tags mapBindings used to find these views, now that each view sits in a
        // field.
        this.imageView.setTag(null);
        // Registers the include as a child, so executeBindings and hasPendingBindings below can
        // reach it through this binding.
        ViewDataBinding included = this.blockerBinding;
        if (included != null) {
            setContainedBinding(included);
        }
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so that a lookup by that view returns it.
        setRootTag(view);
        // Built before invalidateAll, so the first pass already finds a non-null listener to
        // attach.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(View view, int i) {
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reads and clears the bits as one step. Bits set by another thread during the view work
        // below are kept for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 8 comes from invalidateAll, so the listener is attached on the first pass and after
        // each full invalidation.
        if ((8 & j) != 0) {
            this.imageView.setOnClickListener(this.mCallback1);
        }
        // 12 is bits 4 and 8 together. After invalidateAll, 8 & 12 = 8, so this branch runs and
        // passes null as the title text.
        if ((j & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleText, null);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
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
        // even when its own bits are 0.
        if (blockerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidates the child as well, so one full rebind reaches both layouts.
        blockerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
