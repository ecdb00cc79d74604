/*
 * Concrete binding for a card layout mapped into five slots. The MaterialCardView root is at 0,
 * and the id-mapped LinearLayout, TextView, RotationRatingBar and MaterialButton are at 1 to 4.
 * Only the card becomes a field, through the CardOnlyBaseBinding constructor. With no variables or
 * observed fields, its dirty flags only record that a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.willy.ratingbar.RotationRatingBar;

public final class MultiCardBinding extends CardOnlyBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array, and these slot numbers
        // must agree with the casts in the private constructor.
        viewsWithIds.put(2131296854,1);
        viewsWithIds.put(2131297334,2);
        viewsWithIds.put(2131297057,3);
        viewsWithIds.put(2131296441,4);
    }

    public MultiCardBinding(Object bindingComponent, View root, MaterialCardView cardView) {
        super(bindingComponent, root, cardView);
    }

    public MultiCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private MultiCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates to the public three-argument constructor, which hands the card to the
        // superclass before the flags are set.
        this(bindingComponent, root, (MaterialCardView) bindings[0]);
        // Mapped views that have no field of their own
        MaterialButton button4 = (MaterialButton) bindings[4];
        LinearLayout linear1 = (LinearLayout) bindings[1];
        RotationRatingBar ratingBar3 = (RotationRatingBar) bindings[3];
        TextView text2 = (TextView) bindings[2];
        // All bits are set here, then invalidateAll narrows them to 0x1.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding returns it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than binding immediately.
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
        synchronized(this) {
            // There is nothing to bind, so execution only clears the pending state that
            // hasPendingBindings checks.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
