/*
 * Concrete binding for a card layout with two text views and two buttons that binds no variables.
 * mapBindings fills six slots, and four of them go to ActionPairBinding's fields. The card at slot
 * 0 has its tag cleared, and invalidateAll() marks one pass pending, which executeBindings() only
 * clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class TwoTextButtonBinding extends ActionPairBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * 1 while a pass is pending and 0 after it has run, written under synchronized(this).
     */
    public long mDirtyFlags;
    
    public TwoTextButtonBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slot 0 is the tagged card; slots 1 to 5 come from the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, TwoTextButtonBinding.sViewsWithIds));
    }

    private TwoTextButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order is not parameter order: titleText is slot 3 and subtitleText slot 2.
        super(bindingComponent, root, (MaterialButton)bindings[4], (MaterialButton)bindings[5], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2]);
        final LinearLayout contentLayout = (LinearLayout)bindings[1];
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
            // No included binding exists, so only this flag is checked.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks the layout dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, since 1 is the only bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        TwoTextButtonBinding.sViewsWithIds.put(2131296832, 1);
        TwoTextButtonBinding.sViewsWithIds.put(2131297267, 2);
        TwoTextButtonBinding.sViewsWithIds.put(2131297266, 3);
        TwoTextButtonBinding.sViewsWithIds.put(2131296442, 4);
        TwoTextButtonBinding.sViewsWithIds.put(2131296446, 5);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id because this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
