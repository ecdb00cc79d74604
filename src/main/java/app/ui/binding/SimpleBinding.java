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

/**
 * Flag-only binding with no variables and one pending bit.
 */
public final class SimpleBinding extends PlainBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Stays 0 until invalidateAll() runs, because the constructor does not call it.
     */
    public long dirtyFlags;
    static {
        viewIds.put(2131296390, 1);
        viewIds.put(2131296391, 2);
    }

    public SimpleBinding(Object bindingComponent, View root, int i) {
        super(bindingComponent, root, i);
    }

    public SimpleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots. The root at slot 0 is a LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private SimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is not passed to this constructor. Its marker tag is therefore cleared
        // on the line below through slot 0, rather than through a field.
        this(bindingComponent, root, 0);
        // Mapped views that have no field of their own
        ImageView image1 = (ImageView) bindings[1];
        TextView text2 = (TextView) bindings[2];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag attaches the binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // Assigns 1, replacing rather than adding to any earlier value.
            dirtyFlags = 1L;
        }
        this.requestRebind();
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
