/*
 * Concrete InfoRowBinding over an eight-slot mapping of the inflated row. Slot 0, the root,
 * becomes rightContainer, and slots 4, 5 and 6 become leftContainer, icon and titleView. The
 * public mapping constructor chains through the private slot constructor to the field constructor.
 * It then sets the flag to -1, clears the root's plain tag, attaches the binding to the root and
 * requests a first pass. Having no variables or observed fields, each pass only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ExtendedInfoRowBinding extends InfoRowBinding {
    /**
     * Id to slot table; its keys map to slots 1 to 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0 and the constructor never calls invalidateAll(), so hasPendingBindings() is false
     * until invalidateAll() runs.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131296820, 1);
        viewIds.put(2131296381, 2);
        viewIds.put(2131296971, 3);
        viewIds.put(2131296865, 4);
        viewIds.put(2131296740, 5);
        viewIds.put(2131297353, 6);
        viewIds.put(2131296644, 7);
    }

    /**
     * Stores the views only; it clears no tag, attaches nothing to the root and requests no pass.
     */
    public ExtendedInfoRowBinding(Object bindingComponent, View root, ImageView icon, LinearLayout leftContainer, LinearLayout rightContainer, MaterialTextView titleView) {
        super(bindingComponent, root, icon, leftContainer, rightContainer, titleView);
    }

    public ExtendedInfoRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the tagged root and 1 to 7 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ExtendedInfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to LinearLayout, so the layout root must be one or this throws.
        this(bindingComponent, root, (ImageView) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[0], (MaterialTextView) bindings[6]);
        // Mapped views that have no field of their own
        FrameLayout frame2 = (FrameLayout) bindings[2];
        FrameLayout frame7 = (FrameLayout) bindings[7];
        LinearLayout linear1 = (LinearLayout) bindings[1];
        LinearLayout linear3 = (LinearLayout) bindings[3];
        // Set after the chained constructor returns; invalidateAll() below narrows it to 1.
        this.dirtyFlags = -1L;
        // rightContainer is the root, so this clears the root's plain tag.
        this.rightContainer.setTag(null);
        // setRootTag stores this binding on the root view under the data binding key, where
        // DataBindingUtil.getBinding reads it back.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written; resetting the flag is the whole pass.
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
            // Assigned, not ORed, because only one bit is used.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change needs a rebind.
        return false;
    }
}
