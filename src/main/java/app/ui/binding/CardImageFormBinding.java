/*
 * Concrete ImageFormBaseBinding that maps a card-rooted layout into six slots and passes five of
 * them to the base constructor. It clears the tag on the card at slot 0. Its only state is
 * dirtyFlags, guarded by this object's lock: invalidateAll() sets it to 1 and requests a rebind,
 * executeBindings() resets it to 0, and hasPendingBindings() reports whether it is non-zero. No
 * variables or observed fields exist, so setVariable and onFieldChange return false for every
 * input.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class CardImageFormBinding extends ImageFormBaseBinding {
    public static final SparseIntArray viewIndexMap;

    /**
     * All bits are set until the constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131296832, 1);
        viewIndexMap.put(2131296747, 2);
        viewIndexMap.put(2131296610, 3);
        viewIndexMap.put(2131297048, 4);
        viewIndexMap.put(2131296455, 5);
    }

    public CardImageFormBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: slot 0 is the card root and slots 1 to 5 come from viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, CardImageFormBinding.viewIndexMap));
    }

    private CardImageFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base receives the button at 5, the input layout at 3, the image at 2, the
        // LinearLayout at 1 and the progress bar at 4. The card root at slot 0 gets no field.
        super(bindingComponent, root, (MaterialButton) bindings[5], (TextInputLayout) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[1], (ProgressBar) bindings[4]);
        ((MaterialCardView) bindings[0]).setTag(null);
        // Records this binding on the root, where DataBindingUtil.getBinding can find it later.
        this.setRootTag(root);
        // Overwrites the -1 start value with 1 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
