/*
 * Concrete binding for a card layout of three slots: the MaterialCardView root at 0, a FrameLayout
 * at 1 and a ComposeView at 2, the last two mapped by view id. Only the card becomes a field,
 * through the CardBaseBinding constructor. With no variables or observed fields, its dirty flag
 * only tracks whether a rebind is pending. invalidateAll sets the flag and schedules a rebind, and
 * executeBindings clears it.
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

import com.google.android.material.card.MaterialCardView;

public final class SingleCardBinding extends CardBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot, and these must match the casts in the private
        // constructor.
        viewsWithIds.put(2131296657,1);
        viewsWithIds.put(2131296508,2);
    }

    public SingleCardBinding(Object bindingComponent, View root, MaterialCardView cardView) {
        super(bindingComponent, root, cardView);
    }

    public SingleCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private SingleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates to the public three-argument constructor, which hands the card to the
        // superclass before the flags are set.
        this(bindingComponent, root, (MaterialCardView) bindings[0]);
        // Mapped views that have no field of their own
        ComposeView compose2 = (ComposeView) bindings[2];
        FrameLayout frame1 = (FrameLayout) bindings[1];
        // -1 sets every bit; invalidateAll then narrows the flags to 0x1 and requests a rebind.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding finds it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so execution only clears the flag that hasPendingBindings
        // reads.
        synchronized(this) {
            dirtyFlags = 0L;
        }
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
