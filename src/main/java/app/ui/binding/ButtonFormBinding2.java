/*
 * Concrete form binding that maps the root's views into a six-slot array and hands all six to
 * ButtonFormBaseBinding. It then tracks a single dirty flag: invalidateAll() sets it and asks for
 * a rebind, executeBindings() clears it, and hasPendingBindings() reads it under the same lock.
 * There are no variables and no observed fields, so rebinding changes nothing on screen and only
 * moves the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ButtonFormBinding2 extends ButtonFormBaseBinding {
    /**
     * Five entries fill slots 1 to 5. Slot 0 is the root, which mapBindings finds through its tag
     * rather than through this map.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Starts at 0, unlike the bindings that resolve their own views and start at -1. So
     * hasPendingBindings() is false until invalidateAll() is called.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296609, 1);
        viewIndexMap.put(2131297048, 2);
        viewIndexMap.put(2131296863, 3);
        viewIndexMap.put(2131296452, 4);
        viewIndexMap.put(2131296455, 5);
    }

    public ButtonFormBinding2(final Object bindingComponent, final View root, final MaterialButton primaryButton, final MaterialButton secondaryButton, final TextInputLayout inputLayout, final LinearLayout layout, final LinearLayout secondLayout, final ProgressBar progressBar) {
        super(bindingComponent, root, primaryButton, secondaryButton, inputLayout, layout, secondLayout, progressBar);
    }

    public ButtonFormBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 6, one slot per mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private ButtonFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 0 is the root and becomes layout1, which
        // is why layout1's tag is cleared below.
        this(bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (TextInputLayout) bindings[1], (LinearLayout) bindings[0], (LinearLayout) bindings[3], (ProgressBar) bindings[2]);
        // Marks every bit dirty while the rest of setup runs, and invalidateAll() then narrows it
        // to 1.
        this.dirtyFlags = -1L;
        // Clears the layout tag mapBindings used to recognise the root, before setRootTag records
        // this binding on it.
        this.layout1.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings() through requestRebind().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the only work is to mark the binding clean.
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
