/*
 * Binds a card layout with four buttons, three input fields, an image, a row, a progress bar and
 * two text views, and holds no variables. The constructor maps thirteen slots with mapBindings,
 * passes twelve of them to FormBindingBase and clears the root card's tag. Nothing in the layout
 * is bound to data, so each pass only clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardFormBindingImpl extends FormBindingBase {
    /**
     * Maps each view id to a slot from 1 to 12. Slot 0 is the root card.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Replaced with 1 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131296833, 1);
        VIEW_IDS.put(2131296747, 2);
        VIEW_IDS.put(2131297351, 3);
        VIEW_IDS.put(2131297352, 4);
        VIEW_IDS.put(2131296610, 5);
        VIEW_IDS.put(2131296611, 6);
        VIEW_IDS.put(2131296612, 7);
        VIEW_IDS.put(2131297309, 8);
        VIEW_IDS.put(2131296429, 9);
        VIEW_IDS.put(2131296454, 10);
        VIEW_IDS.put(2131297048, 11);
        VIEW_IDS.put(2131296440, 12);
    }

    public CardFormBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Thirteen slots: the root card and the twelve id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, VIEW_IDS));
    }

    private CardFormBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not slot order. Slot 9 goes first,
        // slot 8 follows the progress bar in slot 11, and slots 3 and 4 come last as the two text
        // views.
        super(dataBindingComponent, view,
            (MaterialButton) bindings[9],
            (MaterialButton) bindings[12],
            (MaterialButton) bindings[10],
            (TextInputLayout) bindings[5],
            (TextInputLayout) bindings[6],
            (TextInputLayout) bindings[7],
            (ImageView) bindings[2],
            (LinearLayout) bindings[1],
            (ProgressBar) bindings[11],
            (MaterialButton) bindings[8],
            (MaterialTextView) bindings[3],
            (MaterialTextView) bindings[4]);
        ((MaterialCardView) bindings[0]).setTag(null);
        // Stores this binding on the root view so that a lookup by that view returns it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the bits is the whole pass. hasPendingBindings then reports false until the
        // next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. The value 1 is enough because no bit
            // selects separate work.
            this.mDirtyFlags = 1;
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
