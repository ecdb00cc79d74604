/*
 * Concrete ButtonFormCompactBinding for a form with a ScrollView root. mapBindings fills eight
 * slots and five go to the base constructor, while the two text views at slots 3 and 4 are cast
 * but given no field. One dirtyFlags word, guarded by this object's lock, tracks whether a rebind
 * is owed: invalidateAll() sets it to 1 and calls requestRebind(), executeBindings() clears it,
 * and hasPendingBindings() tests for non-zero. No variables or observed fields exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FormScrollBinding2 extends ButtonFormCompactBinding {
    /**
     * Seven entries fill slots 1 to 7. Slot 0 is the ScrollView root.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Every bit is set at first, so hasPendingBindings() reports true from construction until
     * executeBindings() clears it. The constructor's invalidateAll() call replaces this with 1.
     */
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131297042, 1);
        viewIndexMap.put(2131296747, 2);
        viewIndexMap.put(2131297349, 3);
        viewIndexMap.put(2131297320, 4);
        viewIndexMap.put(2131296608, 5);
        viewIndexMap.put(2131296427, 6);
        viewIndexMap.put(2131297048, 7);
    }

    public FormScrollBinding2(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, FormScrollBinding2.viewIndexMap));
    }

    private FormScrollBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base receives the button at 6, the input layout at 5, the image at 2, the
        // LinearLayout at 1 and the progress bar at 7. The ScrollView root at slot 0 is not
        // passed.
        super(bindingComponent, root, (MaterialButton) bindings[6], (TextInputLayout) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[1], (ProgressBar) bindings[7]);
        // Mapped views that have no field of their own
        final TextView textView4 = (TextView) bindings[4];
        final TextView textView3 = (TextView) bindings[3];
        ((ScrollView) bindings[0]).setTag(null);
        // Records this binding on the root for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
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
