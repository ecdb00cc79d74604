/*
 * Binds a layout with a FrameLayout root that holds a ComposeView and an included layout, whose
 * binding is a BlockerBinding. The constructor maps three slots, stores the child binding in
 * ComposeFrameBindingBase2 and registers it as contained. Every pass, pending check and full
 * invalidation is forwarded to the child, so the two act together. The binding itself has no
 * variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComposeProgressBindingImpl extends ComposeFrameBindingBase2 {
    /**
     * Three entries, one for each slot of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Maps the ComposeView's id to slot 2.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Left at 0 by the five-argument public constructor. The mapping constructor sets it and then
     * calls invalidateAll.
     */
    public long mDirtyFlags;

    static {
        // Places the included layout "torlelio_progress_bar" at slot 1 under root slot 0.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"torlelio_progress_bar"}, new int[]{1}, new int[]{2131492947});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296403, 2);
    }

    public ComposeProgressBindingImpl(Object obj, View view, ComposeView composeView, FrameLayout frameLayout,
            BlockerBinding blockerBinding) {
        // Stores the parts only. No tag clearing, child registration or first invalidation happens
        // on this path.
        super(obj, view, composeView, frameLayout, blockerBinding);
    }

    public ComposeProgressBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing INCLUDED_LAYOUTS makes mapBindings put the binding of an included layout into its
        // slot instead of a plain view. Slot 1 below is such a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ComposeProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, slot 1 the child binding and slot 2 the ComposeView.
        this(bindingComponent, root, (ComposeView) bindings[2], (FrameLayout) bindings[0], (BlockerBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find the root.
        this.frameLayout.setTag(null);
        ViewDataBinding progressBinding = this.blockerBinding;
        if (progressBinding != null) {
            setContainedBinding(progressBinding);
        }
        // The link is made before setRootTag and invalidateAll. The first evaluation
        // therefore already runs with the parent and child joined.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding's own bits are cleared first. The child then runs its own pass using
            // its own flags.
            this.mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings, if it has any, as part of this pass.
        executeBindingsOn(blockerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Read outside the lock. A child with pending work makes this binding report pending even
        // when its own bits are 0.
        if (blockerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 plays the same role as 1 in the simpler bindings: any nonzero value marks the
            // binding as pending.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the child before scheduling, so the scheduled pass finds work in both
        // bindings.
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
