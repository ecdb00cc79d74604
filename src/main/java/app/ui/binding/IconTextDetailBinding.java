/*
 * Concrete IconTextBinding over a four-slot mapping. Slot 0 is the LinearLayout root, and slots 1,
 * 2 and 3 become leftIcon, rightIcon and titleView. The private constructor chains to the field
 * constructor. It then sets the flag, clears the root's plain tag, attaches the binding to the
 * root and requests a pass. With no variables or observed fields, each pass only clears the flag.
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

public final class IconTextDetailBinding extends IconTextBinding {
    /**
     * Id to slot table for mapBindings; its keys map to slots 1 to 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor does not call invalidateAll(); hasPendingBindings() is
     * false until invalidateAll() runs.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131296747, 1);
        viewIds.put(2131296758, 2);
        viewIds.put(2131297322, 3);
    }

    /**
     * Stores the views only; no tag is cleared, nothing is attached and no pass is requested.
     */
    public IconTextDetailBinding(Object bindingComponent, View root, ImageView leftIcon, ImageView rightIcon, TextView titleView) {
        super(bindingComponent, root, leftIcon, rightIcon, titleView);
    }

    public IconTextDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private IconTextDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        // Everything is dirty until invalidateAll() below narrows the flag to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root under the data binding tag key.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written; the pass only clears the flag.
            dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. 1 is the only value used, and executeBindings() resets it.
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
        // Nothing is observed.
        return false;
    }
}
