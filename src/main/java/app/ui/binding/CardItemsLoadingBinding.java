/*
 * Concrete binding for the three-card dialog layout that binds no variables and only manages an
 * included progress blocker. The public constructor has mapBindings walk the root into a ten-slot
 * array, which the private constructor casts into the parent's view fields and locals. It then
 * clears tags, links the included binding and calls invalidateAll(). From then on invalidateAll(),
 * hasPendingBindings() and executeBindings() each act on the included binding as well as on
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardItemsLoadingBinding extends CardItemsBinding {
    /**
     * Sized 10, the same slot count the constructor passes to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this) in the binding methods; 2 means a full pass is pending and 0
     * that none is.
     */
    public long mDirtyFlags;

    public CardItemsLoadingBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slots 0 and 1 come from the layout's binding tags, slot 2 from the include registered in
        // the static block, and slots 3 to 9 from the view ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, CardItemsLoadingBinding.sIncludes, CardItemsLoadingBinding.sViewsWithIds));
    }

    private CardItemsLoadingBinding(final DataBindingComponent bindingComponent,
                                    final View root,
                                    final Object[] bindings) {
        // Slot order does not follow parameter order; for example secondCard comes from slot 0 and
        // firstCard from slot 7.
        super(
            bindingComponent,
            root,
            (MaterialCardView)bindings[7],
            (MaterialCardView)bindings[0],
            (MaterialCardView)bindings[5],
            (ImageView)bindings[4],
            (BlockerBinding)bindings[2],
            (LinearLayout)bindings[9]);

        final TextView captionText = (TextView)bindings[8];
        final TextView subtitleText = (TextView)bindings[6];
        final TextView titleText = (TextView)bindings[3];

        // invalidateAll() below replaces this -1 with 2 before the constructor returns.
        this.mDirtyFlags = -1L;
        this.secondCard.setTag(null);
        // Links the included progress bar binding to this one.
        if (this.progressBlocker != null) {
            setContainedBinding(this.progressBlocker);
        }
        ((FrameLayout)bindings[1]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Clears the dirty flags and runs the included progress bar's bindings.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.progressBlocker);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts too, so a clean parent with a dirty progress
        // blocker still reports true.
        if (this.progressBlocker.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    // Marks this binding and the included one dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // The included binding is invalidated before requestRebind(), so the next
        // executeBindings() pass, which ends by running it, finds it dirty as well.
        this.progressBlocker.invalidateAll();

        this.requestRebind();
    }

    static {
        // Registers one include inside the view at slot 1 whose binding lands in slot 2, matching
        // the BlockerBinding cast in the constructor.
        sIncludes.setIncludes(1, new String[] { "torlelio_progress_bar" }, new int[] { 2 }, new int[] { 2131492947 });
        sViewsWithIds = new SparseIntArray();
        CardItemsLoadingBinding.sViewsWithIds.put(2131297349, 3);
        CardItemsLoadingBinding.sViewsWithIds.put(2131296747, 4);
        CardItemsLoadingBinding.sViewsWithIds.put(2131296473, 5);
        CardItemsLoadingBinding.sViewsWithIds.put(2131297343, 6);
        CardItemsLoadingBinding.sViewsWithIds.put(2131296466, 7);
        CardItemsLoadingBinding.sViewsWithIds.put(2131297315, 8);
        CardItemsLoadingBinding.sViewsWithIds.put(2131296857, 9);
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
