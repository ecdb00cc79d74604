/*
 * Binding for a card-rooted layout that keeps none of its views in fields. mapBindings fills
 * eleven slots, and the constructor casts ten of them to cards, images, a LinearLayout and text
 * views without storing them. It then clears the root card's tag and schedules a pass. It extends
 * EmptyBaseBinding with a local field count of 0. State is one dirtyFlags word locked on this
 * object: invalidateAll() writes 1 and requests a rebind, executeBindings() writes 0, and
 * hasPendingBindings() reports whether it is non-zero.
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

public final class SimpleListBinding extends EmptyBaseBinding {
    /**
     * Ten entries fill slots 1 to 10. Slot 0 is the card root.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Zero until invalidateAll() sets it to 1, so hasPendingBindings() is false for a new instance.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131297349, 1);
        viewIndexMap.put(2131296747, 2);
        viewIndexMap.put(2131296476, 3);
        viewIndexMap.put(2131297343, 4);
        viewIndexMap.put(2131296468, 5);
        viewIndexMap.put(2131297315, 6);
        viewIndexMap.put(2131296738, 7);
        viewIndexMap.put(2131297311, 8);
        viewIndexMap.put(2131296851, 9);
        viewIndexMap.put(2131297329, 10);
    }

    /**
     * The int here is the local field count for ViewDataBinding, not a slot count, and the mapping
     * constructor passes 0.
     */
    public SimpleListBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public SimpleListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[] of 11, which selects the private constructor below
        // rather than the int overload.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private SimpleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, no observable fields are tracked.
        this(bindingComponent, root, 0);
        // Mapped views that have no field of their own
        MaterialCardView card5 = (MaterialCardView) bindings[5];
        MaterialCardView card3 = (MaterialCardView) bindings[3];
        ImageView image7 = (ImageView) bindings[7];
        ImageView image2 = (ImageView) bindings[2];
        LinearLayout linear9 = (LinearLayout) bindings[9];
        TextView text8 = (TextView) bindings[8];
        TextView text6 = (TextView) bindings[6];
        TextView text10 = (TextView) bindings[10];
        TextView text4 = (TextView) bindings[4];
        TextView text1 = (TextView) bindings[1];
        // Every bit is dirty during setup, and invalidateAll() below narrows the flag to 1.
        this.dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        // Records this binding on the root for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than combining bits, and then schedules the pass.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
