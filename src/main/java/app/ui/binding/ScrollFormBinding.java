/*
 * Concrete binding over ProgressFormBinding for a form whose root is a ScrollView. mapBindings
 * fills six slots from sViewsWithIds. The private constructor passes slots 4, 2, 3, 1 and 5 to the
 * super constructor in its parameter order, clears the root's tag and tags the root with this
 * binding. With no variables, executeBindings only clears dirtyFlags, which invalidateAll sets to
 * 1 and hasPendingBindings tests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * PIN form in a ScrollView: two inputs, a submit button and a progress bar, with no bound
 * variables.
 */
public final class ScrollFormBinding extends ProgressFormBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The initializer runs after the super call in the private constructor returns, so the value
     * is in place before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.syretec.torlelio.R.id.contentLayout, 1);
        sViewsWithIds.put(org.syretec.torlelio.R.id.inputLayout2, 2);
        sViewsWithIds.put(org.syretec.torlelio.R.id.inputLayout3, 3);
        sViewsWithIds.put(org.syretec.torlelio.R.id.actionButton, 4);
        sViewsWithIds.put(org.syretec.torlelio.R.id.progressBar, 5);
    }

    public ScrollFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the ScrollView at 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ScrollFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two TextInputLayouts come from slots 2 and 3 in that order; swapping them would put
        // each field in the other's place.
        super(bindingComponent, root, (MaterialButton) bindings[4], (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[3], (LinearLayout) bindings[1], (ProgressBar) bindings[5]);
        ((ScrollView) bindings[0]).setTag(null);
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
