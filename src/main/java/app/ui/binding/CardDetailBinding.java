/*
 * Concrete CardBinding that maps the inflated card into five slots and keeps only the root card as
 * a field. The public mapping constructor hands the array to the private one, which first chains
 * to the field constructor. It then sets dirtyFlags to -1, clears the card's plain tag, attaches
 * the binding to the root and requests a pass. With no variables or observed fields, each pass
 * just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardDetailBinding extends CardBinding {
    /**
     * Id to slot table for mapBindings; its keys fill slots 1 to 4.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0. The constructor does not call invalidateAll(), so nothing is pending until it
     * runs.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131296747, 1);
        viewIds.put(2131296851, 2);
        viewIds.put(2131297329, 3);
        viewIds.put(2131297330, 4);
    }

    /**
     * Stores the card only; called alone, it leaves the root tag in place and attaches nothing to
     * the root.
     */
    public CardDetailBinding(Object bindingComponent, View root, MaterialCardView card) {
        super(bindingComponent, root, card);
    }

    public CardDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private CardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to MaterialCardView, so the layout root must be that type.
        this(bindingComponent, root, (MaterialCardView) bindings[0]);
        // Mapped views that have no field of their own
        ImageView image1 = (ImageView) bindings[1];
        LinearLayout linear2 = (LinearLayout) bindings[2];
        TextView text3 = (TextView) bindings[3];
        TextView text4 = (TextView) bindings[4];
        // Everything is dirty until invalidateAll() below narrows the flag to 1;
        // hasPendingBindings() is true either way.
        this.dirtyFlags = -1L;
        // card is the root, so this clears its plain tag; setRootTag next stores the binding under
        // a separate keyed tag.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass writes nothing; it only records that nothing is pending.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Synchronized read paired with the writes in invalidateAll() and executeBindings().
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only value set, and executeBindings() resets it to 0.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
