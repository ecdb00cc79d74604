/*
 * Maps the feedback form into a five-slot array and hands four slots to the superclass by type and
 * position. The table turns view ids into slots 1 to 4, and the root takes slot 0. The only state
 * is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Feedback form with no bound variables. The root LinearLayout is slot 0.
 */
public final class FormRadioBindingImpl extends FormRadioBinding {
    /**
     * For example, messageText's id goes to slot 1 and becomes helperText, and button's id goes to
     * slot 4 and becomes submitButton.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.syretec.torlelio.R.id.messageText, 1);
        sViewsWithIds.put(org.syretec.torlelio.R.id.radioGroup, 2);
        sViewsWithIds.put(org.syretec.torlelio.R.id.inputLayout, 3);
        sViewsWithIds.put(org.syretec.torlelio.R.id.button, 4);
    }

    public FormRadioBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FormRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are taken in that order to match the superclass order of input, then
        // group.
        super(bindingComponent, root, (TextView) bindings[1], (TextInputLayout) bindings[3],
                (RadioGroup) bindings[2], (MaterialButton) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
