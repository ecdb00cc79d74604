/*
 * Binds a layout of two buttons inside a linear container, with two more text views mapped but not
 * kept. The two-argument constructor maps five views and chains to the five-argument constructor,
 * which stores the buttons and the container. It then clears the container's tag, stores the
 * binding on the root and calls invalidateAll(). The five-argument constructor on its own does
 * none of those steps.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * No bound variables or listeners, so executeBindings() only clears the flag and the bit from
 * invalidateAll() just marks a pass as pending.
 */
public final class ButtonBarBinding
extends ButtonBarBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so hasPendingBindings()
     * returns false until invalidateAll() is called.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four untagged view ids map to slots 1 to 4; slot 0 holds the container, which
        // mapBindings finds by its tag.
        sViewsWithIds.put(2131297267, 1);
        sViewsWithIds.put(2131297266, 2);
        sViewsWithIds.put(2131296443, 3);
        sViewsWithIds.put(2131296446, 4);
    }

    public ButtonBarBinding(Object object, View view, MaterialButton materialButton, MaterialButton materialButton2, LinearLayout linearLayout) {
        super(object, view, materialButton, materialButton2, linearLayout);
    }

    public ButtonBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the array size, one slot for the container and four for the views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 become the first and second button, and slot 0 becomes the container.
        this(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[4], (LinearLayout) bindings[0]);
        // Mapped views that have no field of their own
        MaterialTextView text2 = (MaterialTextView) bindings[2];
        MaterialTextView text1 = (MaterialTextView) bindings[1];
        // The -1 is replaced at once by invalidateAll(), so after construction on this path the
        // flags are 1, not 0.
        this.mDirtyFlags = -1L;
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so anything pending collapses to the single bit 1.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id: the binding takes no variables, and the caller is told the
        // value was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
