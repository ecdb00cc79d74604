/*
 * Concrete binding for the chip list dialog layout, with no variables and no included layouts.
 * mapBindings fills a nine-slot array; the private constructor hands six of the views to
 * ChipListBinding and takes two chips as locals, then clears the card's tag and calls
 * invalidateAll(). The dirty flag only records whether the one pending pass has run, since
 * executeBindings() writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class ChipFormBinding extends ChipListBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * 1 after invalidateAll(), 0 after executeBindings(); the binding methods touch it only under
     * synchronized(this).
     */
    public long mDirtyFlags;

    public ChipFormBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passing null for the include table means no included layouts are mapped; slot 0 is the
        // card whose tag the constructor clears, and slots 1 to 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, ChipFormBinding.sViewsWithIds));
    }

    private ChipFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts follow slot numbers, not parameter order: chipGroup is slot 2 and recyclerView
        // slot 8.
        super(bindingComponent, root, (ChipGroup)bindings[2], (TextInputLayout)bindings[7], (ImageView)bindings[6], (LinearLayout)bindings[1], (ProgressBar)bindings[5], (RecyclerView)bindings[8]);
        final Chip firstChip = (Chip)bindings[3];
        final Chip secondChip = (Chip)bindings[4];
        // invalidateAll() below overwrites this -1 with 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        ((MaterialCardView)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Nothing is bound in this layout, so running the bindings only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // There is no child binding to ask, so the flag alone decides.
        return false;
    }

    // Marks the layout dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ChipFormBinding.sViewsWithIds.put(2131296882, 1);
        ChipFormBinding.sViewsWithIds.put(2131296494, 2);
        ChipFormBinding.sViewsWithIds.put(2131296492, 3);
        ChipFormBinding.sViewsWithIds.put(2131296493, 4);
        ChipFormBinding.sViewsWithIds.put(2131297048, 5);
        ChipFormBinding.sViewsWithIds.put(2131296747, 6);
        ChipFormBinding.sViewsWithIds.put(2131296620, 7);
        ChipFormBinding.sViewsWithIds.put(2131297096, 8);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
