/*
 * Concrete ActionFormBinding that maps the inflated tree into nine slots and hands six of them to
 * the parent constructor. It declares no variables and observes no fields. So dirtyFlags goes from
 * -1 at construction to 1 after invalidateAll(), then to 0 after executeBindings(), and no pass
 * writes to a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActionFormCardBinding extends ActionFormBinding {
    /**
     * Keys are view ids; each value is the slot that the matching view fills in the array from
     * mapBindings.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296884, 1);
        viewIds.put(2131297048, 2);
        viewIds.put(2131296747, 3);
        viewIds.put(2131296401, 4);
        viewIds.put(2131297358, 5);
        viewIds.put(2131296402, 6);
        viewIds.put(2131296610, 7);
        viewIds.put(2131296400, 8);
    }

    public ActionFormCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the tagged root, and any descendant whose id is a key in viewIds lands at its
        // mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ActionFormCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position: for example, the view mapped to 8 becomes button and the one
        // mapped to 1 becomes loadingContainer.
        super(bindingComponent, root, (MaterialButton) bindings[8], (TextInputLayout) bindings[7],
                (ImageView) bindings[3], (LinearLayout) bindings[1],
                (ProgressBar) bindings[2], (TextView) bindings[5]);

        ((MaterialCardView) bindings[0]).setTag(null);

        // Records this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; it makes hasPendingBindings() false afterward.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() write under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executePendingBindings() for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is rejected and the value ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
